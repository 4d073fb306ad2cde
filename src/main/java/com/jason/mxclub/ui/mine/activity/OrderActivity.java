/*
 * Lists the user's orders page by page, with pull-to-refresh and load-more. loadOrders posts the
 * stored token and pageNumber: page 1 replaces the adapter data and switches between the list and
 * the empty view, while later pages are appended. pageNumber is the shared cursor. Load-more
 * increments it, and a pull refresh or an ApiUser event resets it to 1. After each response
 * finishRefreshAndLoad ends whichever spinner is active.
 */
package com.jason.mxclub.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.jason.mxclub.R;
import com.jason.mxclub.event.ApiUser;
import com.jason.mxclub.model.Mine;
import com.jason.mxclub.ui.main.activity.LoginActivity;
import com.jason.mxclub.ui.main.activity.MainActivity;
import com.jason.mxclub.ui.mine.adapter.OrderAdapter;
import com.jason.mxclub.utils.ToastUtils;
import com.jason.mxclub.utils.LoadingDialog;
import com.jason.mxclub.utils.ViewUtils;
import com.jason.mxclub.utils.SpUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderActivity extends AppCompatActivity implements PtrHandler {

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.layout_title)
    FrameLayout layoutTitle;
    @BindView(R.id.rl_order)
    RecyclerView recyclerview;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ptrFrameLayout)
    PtrClassicFrameLayout ptrFrameLayout;
    @BindView(R.id.no_content)
    RelativeLayout noContent;
    /**
     * Shown only for page-1 loads and dismissed on every successful response.
     */
    LoadingDialog loadingDialog;
    /**
     * Holds page 1's orders; item clicks read order ids from it by position.
     */
    private List<Mine.MyOrder.DataBean> list = new ArrayList<>();
    private OrderAdapter orderAdapter;
    /**
     * 1-based page of the current or next request.
     */
    private int pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        // Registration lasts until onDestroy unregisters, and any ApiUser event posted in between
        // reloads from page 1.
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingDialog(this);
        initView();
    }

    @Subscribe
    public void onMessageEvent(ApiUser event) {
        pageNumber = 1;
        loadOrders();
    }

    private void initView() {
        ptrFrameLayout.setPtrHandler(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(OrderActivity.this));
        recyclerview.setAdapter(orderAdapter = new OrderAdapter(list, this));
        recyclerview.setNestedScrollingEnabled(false);
        // Advances the cursor before requesting, so the response handler sees pageNumber above 1
        // and appends instead of replacing.
        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNumber++;
                loadOrders();
            }
        }, recyclerview);

        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(OrderActivity.this, OrderDetailActivity.class);
                // position indexes list, so this relies on list holding the rows the adapter
                // shows.
                intent.putExtra("order_id", list.get(position).getId());
                startActivity(intent);
            }
        });



        // First load for page 1, which also shows the loading dialog.
        loadOrders();
    }

    private void loadOrders() {
        if (pageNumber == 1) {
            loadingDialog.show();
        }
        PostRequest request =
                OkGo.post("http://api.rental-app.example/index.php?m=ajax&c=Interface&a=myorder")
                        .params("token", SpUtils.get(this, "token", "").toString())
                        .params("page", pageNumber);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    loadingDialog.dismiss();
                    Mine.MyOrder myOrder = new Gson().fromJson(s, Mine.MyOrder.class);
                    if (myOrder.isStatus()) {
                        if (pageNumber == 1) {
                            ptrFrameLayout.setVisibility(View.VISIBLE);
                            noContent.setVisibility(View.GONE);
                            list = myOrder.getData();
                            orderAdapter.setNewData(list);
                        } else {
                            orderAdapter.addData(myOrder.getData());
                        }
                        // total is compared with the page number, so it acts as a page count: with
                        // total "3", loading page 3 gives 3 <= 3 and load-more stops. A
                        // non-numeric total throws and lands in the catch below.
                        if (Integer.parseInt(myOrder.getTotal()) <= pageNumber) {
                            orderAdapter.loadMoreEnd();
                        }
                        finishRefreshAndLoad();
                    } else {
                        ToastUtils.show(OrderActivity.this, myOrder.getMsg());
                        // a later page that fails leaves the orders already shown in view
                        if (pageNumber == 1) {
                            noContent.setVisibility(View.VISIBLE);
                            ptrFrameLayout.setVisibility(View.GONE);
                        }
                        finishRefreshAndLoad();
                    }

                    // Checked after either branch: code "4000" clears the stored token and opens
                    // the login screen with info "4000".
                    if ("4000".equals(myOrder.getCode())) {
                        SpUtils.put(OrderActivity.this, "token", "");
                        startActivity(new Intent(OrderActivity.this, LoginActivity.class).putExtra("info", "4000"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // A bad response still stops the refresh or load-more spinner.
                    finishRefreshAndLoad();
                }
            }
        });
    }


    /**
     * Stops only what is running, either a pull refresh or a pending load-more, so it can be
     * called after every response.
     */
    private void finishRefreshAndLoad() {
        if (ptrFrameLayout.isRefreshing()) {
            ptrFrameLayout.refreshComplete();
        }
        if (orderAdapter != null && orderAdapter.isLoading()) {
            orderAdapter.loadMoreComplete();
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull to refresh only when the content cannot scroll further up
        return !ViewUtils.canScrollUp(content);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // A pull refresh restarts paging, and its response replaces the list rather than appending
        // to it.
        pageNumber = 1;
        loadOrders();
    }

    @OnClick({R.id.img_back, R.id.go_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.go_car:
                // Opens the main screen and closes this one, so back does not return to the order
                // list.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so that a destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
