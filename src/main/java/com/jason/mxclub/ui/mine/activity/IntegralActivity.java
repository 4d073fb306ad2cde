/*
 * Shows a points screen as a RecyclerView that holds exactly two items, a header entity and a
 * footer entity, drawn by IntegralAdapter. The activity registers on EventBus after the views and
 * adapter exist and unregisters in onDestroy. Each ApiToken event redraws the list on the main
 * thread without changing its items. The title link opens AboutActivity with info "rule".
 */
package com.jason.mxclub.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jason.mxclub.R;
import com.jason.mxclub.event.ApiToken;
import com.jason.mxclub.model.MultipleEntity;
import com.jason.mxclub.ui.mine.adapter.IntegralAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralActivity extends AppCompatActivity {

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private IntegralAdapter integralAdapter;
    private List<MultiItemEntity> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);
        ButterKnife.bind(this);
        initView();
        // Registering after initView means no event can arrive before integralAdapter is set,
        // which onMessageEvent relies on.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread, so notifyDataSetChanged runs where RecyclerView
     * requires it, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ApiToken apiToken) {
        integralAdapter.notifyDataSetChanged();
    }

    private void initView() {
        // The order matters: the header takes position 0 and the footer position 1.
        list.add(new MultipleEntity(MultipleEntity.HEADER));
        list.add(new MultipleEntity(MultipleEntity.FOOTER));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        integralAdapter = new IntegralAdapter(list, this);
        recyclerView.setAdapter(integralAdapter);
    }

    @OnClick({R.id.img_back, R.id.text_integral})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                this.finish();
                break;
            case R.id.text_integral:
                Intent intent = new Intent(IntegralActivity.this, AboutActivity.class);
                intent.putExtra("info", "rule");
                startActivity(intent);
                break;
        }
    }
}
