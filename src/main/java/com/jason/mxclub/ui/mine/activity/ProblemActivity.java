/*
 * Shows a pull-to-refresh list of help questions fetched from the server and opens a web view for
 * the tapped one. onCreate binds the views and calls initView, which wires the refresh handler,
 * list layout and adapter before it triggers the first load. Both that first load and every later
 * pull go through loadQuestions, which parses the reply with Gson, swaps the adapter data and ends
 * the refresh animation. The list field is shared between the loader, which replaces it, and the
 * click handler, which reads from it.
 */
package com.jason.mxclub.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jason.mxclub.R;
import com.jason.mxclub.callback.LoadingCallback;
import com.jason.mxclub.model.Mine;
import com.jason.mxclub.ui.mine.adapter.ProblemAdapter;
import com.jason.mxclub.utils.ToastUtils;
import com.jason.mxclub.utils.ViewUtils;
import com.lzy.okgo.OkGo;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ProblemActivity extends AppCompatActivity implements PtrHandler {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ptrFrameLayout)
    PtrClassicFrameLayout ptrFrameLayout;
    /**
     * Starts empty so the adapter has a list before the first reply arrives; loadQuestions later
     * replaces this reference rather than filling the existing list.
     */
    private List<Mine.QuestionList.DataBean> list = new ArrayList<>();
    private ProblemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ptrFrameLayout.setPtrHandler(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProblemAdapter(list, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ProblemActivity.this, WebViewActivity.class);
                // Bounds check: with three items, positions 0 to 2 pass because size 3 >= position
                // + 1; for any other position the web view opens without title or url extras.
                if (list != null && list.size() >= position + 1) {
                    intent.putExtra("title", list.get(position).getTitle());
                    // The item's id is what goes into the url extra, not a full address.
                    intent.putExtra("url", list.get(position).getId());
                }
                startActivity(intent);
            }
        });
        loadQuestions();
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    private void loadQuestions() {
        OkGo.get("http://api.service.example/index.php?m=ajax&c=Interface&a=question")
                .execute(new LoadingCallback(ProblemActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Mine.QuestionList questionList = new Gson().fromJson(s, Mine.QuestionList.class);
                            if (questionList.isStatus()) {
                                list = questionList.getData();
                                // The refresh is ended in both status branches; when parsing
                                // throws, neither call runs.
                                adapter.setNewData(list);
                                stopRefreshing();
                            } else {
                                ToastUtils.show(ProblemActivity.this, questionList.getMsg());
                                stopRefreshing();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void stopRefreshing() {
        // Only a running refresh is ended, because the first load from initView starts without any
        // pull.
        if (ptrFrameLayout.isRefreshing()) {
            ptrFrameLayout.refreshComplete();
        }
    }

    // Pull-to-refresh is allowed only when the content cannot scroll further up
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
        return !ViewUtils.canScrollUp(content);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        // A pull reloads the whole list; there is no paging, so each reply replaces all rows.
        loadQuestions();
    }
}
