/*
 * Shows the user's balance record list with pull-to-refresh. onCreate binds the views, then
 * initView makes this activity the refresh handler, installs a TransactionAdapter over the list
 * field and fires the first loadBalanceRecords. Every later pull calls that same method again.
 * Gson parses the response into Mine.BalanceRecord, and its status decides whether the refresh
 * layout or the no_content panel is shown. A "4000" code clears the stored token and opens
 * LoginActivity whatever the status was.
 */
package com.jason.mxclub.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.jason.mxclub.R;
import com.jason.mxclub.callback.LoadingCallback;
import com.jason.mxclub.model.Mine;
import com.jason.mxclub.ui.main.activity.LoginActivity;
import com.jason.mxclub.ui.mine.adapter.TransactionAdapter;
import com.jason.mxclub.utils.SpUtils;
import com.jason.mxclub.utils.ToastUtils;
import com.jason.mxclub.utils.ViewUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

//======交易明细
public class TransactionDetailActivity extends AppCompatActivity implements PtrHandler {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.layout_title)
    FrameLayout layoutTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ptrFrameLayout)
    PtrClassicFrameLayout ptrFrameLayout;
    @BindView(R.id.activity_shuttle)
    LinearLayout activityShuttle;
    @BindView(R.id.no_content)
    RelativeLayout noContent;
    /**
     * Starts empty and is handed to the adapter. After a successful load the field is replaced by
     * the response's list instead of being filled in place.
     */
    private List<Mine.BalanceRecord.DataBean> list = new ArrayList<>();
    private TransactionAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_detail);
        // Must come after setContentView, because binding looks views up in the inflated layout.
        // initView relies on these fields already being set.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ptrFrameLayout.setPtrHandler(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the empty list first, so the RecyclerView can lay out before the
        // request returns.
        recyclerView.setAdapter(adapter = new TransactionAdapter(list, this));
        loadBalanceRecords();
    }

    private void loadBalanceRecords() {
        // The token is read with "" as its default, so without a stored login the request still
        // goes out with an empty token and the server's reply decides what happens next.
        PostRequest request = OkGo.post("http://api.rental.example/index.php?m=ajax&c=Interface&a=mongeylog").params("token", SpUtils.get(this, "token", "").toString());
        request.execute(new LoadingCallback(this) {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                try {
                    //======交易明细数据
                    Mine.BalanceRecord record = new Gson().fromJson(body, Mine.BalanceRecord.class);
                    // When status is true, the refresh layout is shown and the adapter gets the
                    // new data. When it is false, the empty panel takes its place and the server's
                    // message is shown as a toast.
                    if (record.isStatus()) {
                        noContent.setVisibility(View.GONE);
                        ptrFrameLayout.setVisibility(View.VISIBLE);
                        list = record.getData();
                        adapter.setNewData(list);
                    } else {
                        noContent.setVisibility(View.VISIBLE);
                        ptrFrameLayout.setVisibility(View.GONE);
                        ToastUtils.show(TransactionDetailActivity.this, record.getMsg());
                    }
                    // Checked separately from status, so the login screen can open on top of the
                    // empty panel. The token is blanked first so the next request does not send it
                    // again.
                    if ("4000".equals(record.getCode())) {
                        SpUtils.put(TransactionDetailActivity.this, "token", "");
                        Intent intent = new Intent(TransactionDetailActivity.this, LoginActivity.class);
                        intent.putExtra("info", "4000");
                        startActivity(intent);
                    }
                    // Only ends the pull animation if one is running, because the first load from
                    // initView starts without a pull.
                    if (ptrFrameLayout.isRefreshing()) {
                        ptrFrameLayout.refreshComplete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse or view failure still ends the pull animation so the header does not
                    // stay stuck, and the list keeps its previous content.
                    ptrFrameLayout.refreshComplete();
                }
            }
        });
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return !ViewUtils.canScrollUp(content);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        loadBalanceRecords();
    }
}
