/*
 * Lists the coupons the server returns for a car in a pull-to-refresh screen and hands the user's
 * choice to listeners on the default EventBus. onCreate binds the views, registers the activity as
 * the refresh handler and reads car_id from the intent, and initView then posts the saved token
 * and car id and builds the list from the reply. Choosing a row posts that coupon's id under
 * "coupons" and its value under "couponsvalue", then closes the screen.
 */
package com.jason.mxclub.ui.car.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jason.mxclub.R;
import com.jason.mxclub.callback.LoadingCallback;
import com.jason.mxclub.event.InfoMessage;
import com.jason.mxclub.model.OnlineBookInfo;
import com.jason.mxclub.ui.car.adapter.OrderCouponAdapter;
import com.jason.mxclub.utils.SpUtils;
import com.jason.mxclub.utils.ViewUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class OrderCouponsActivity extends AppCompatActivity implements PtrHandler {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ptrFrameLayout)
    PtrClassicFrameLayout ptrFrameLayout;
    /**
     * Replaced by a new instance on every successful load; stays null until the first one.
     */
    private OrderCouponAdapter adapter;
    Context context;
    /**
     * Null when the intent carries no car_id; initView then sends an empty string in its place.
     */
    String carId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_coupons);
        // Must run before setPtrHandler, because ptrFrameLayout is only filled in by this bind
        // call.
        ButterKnife.bind(this);
        ptrFrameLayout.setPtrHandler(this);
        // Set before initView, which reads the saved token through this context.
        context=this;
        carId = getIntent().getStringExtra("car_id");
        initView();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the enclosing ScrollView carries the scroll instead of the
        // list.
        recyclerView.setNestedScrollingEnabled(false);
        // The token is read from stored preferences with an empty default, so the request is still
        // sent with a blank token when none was saved.
        OkGo.post("https://api.booking.example/index.php?m=ajax&c=Interface&a=order_down")
                .params("token", SpUtils.get(context, "token", "").toString())
                .params("car_id",carId==null?"":carId)
                .execute(new LoadingCallback(this) {
                    @Override
                    public void onSuccess(final String s, Call call, Response response) {
                        try {
                            OnlineBookInfo info = new Gson().fromJson(s, OnlineBookInfo.class);
                            // A null parse result or a false status leaves the current list and
                            // adapter as they were; parse errors or missing data throw and are
                            // only printed by the catch below.
                            if (info != null && info.isStatus()){
                                adapter=new OrderCouponAdapter(info.getData().getCoupons(),OrderCouponsActivity.this);
                                recyclerView.setAdapter(adapter);
                                // Example: a reply with three coupons gives three rows, and a tap
                                // on the second, position 1, posts that coupon's id and value.
                                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                                        // Both events are posted before finish; position indexes the same
                                        // coupon list handed to the adapter.
                                        EventBus.getDefault().post(new InfoMessage(info.getData().getCoupons().get(position).getId(), "coupons"));
                                        EventBus.getDefault().post(new InfoMessage(info.getData().getCoupons().get(position).getValue(), "couponsvalue"));
                                        finish();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    @OnClick({R.id.img_back, R.id.layout_coupons})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Posts empty strings under both tags, so listeners receive a selection with no coupon
            // in it, then closes the screen.
            case R.id.layout_coupons:
                EventBus.getDefault().post(new InfoMessage("", "coupons"));
                EventBus.getDefault().post(new InfoMessage("", "couponsvalue"));
                finish();
                break;
        }
    }
    /**
     * 检测装饰view(content)是否可以向上滑动
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts a refresh only when the content can no longer scroll up, that is when it
        // sits at the top.
        return !ViewUtils.canScrollUp(content);
    }


    /**
     * 刷新
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Reloads by rerunning initView, which sets a new layout manager and sends the same
        // request again.
        initView();
        if (ptrFrameLayout != null) {
            ptrFrameLayout.refreshComplete();
        }
    }
}
