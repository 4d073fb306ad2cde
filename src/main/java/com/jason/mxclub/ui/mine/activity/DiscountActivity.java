/*
 * Lists the user's coupons in two RecyclerViews inside a ScrollView, unused ones in recyclerView
 * and used ones in uRecyclerView. initView attaches the adapters to the initially empty lists and
 * calls loadCoupons, whose callback replaces both lists and hands them to the adapters;
 * onRefreshBegin repeats the same request. The layout_nouse section is hidden when the used list
 * is empty, and a code "4000" response clears the token and opens LoginActivity.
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.jason.mxclub.R;
import com.jason.mxclub.callback.LoadingCallback;
import com.jason.mxclub.model.Mine;
import com.jason.mxclub.ui.main.activity.LoginActivity;
import com.jason.mxclub.ui.mine.adapter.CouponsAdapter;
import com.jason.mxclub.ui.mine.adapter.UseCouponsAdapter;
import com.jason.mxclub.utils.SpUtils;
import com.jason.mxclub.utils.ToastUtils;
import com.jason.mxclub.utils.ViewUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DiscountActivity extends AppCompatActivity implements PtrHandler {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.layout_title)
    FrameLayout layoutTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.uRecyclerView)
    RecyclerView uRecyclerView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.layout_use)
    LinearLayout layoutUse;
    @BindView(R.id.layout_nouse)
    LinearLayout layoutNouse;

    private CouponsAdapter couponsAdapter;
    private UseCouponsAdapter useCouponsAdapter;

    private List<Mine.MyCoupons.DataBean.NouseBean> list = new ArrayList<>();
    private List<Mine.MyCoupons.DataBean.UseBean> usedCoupons = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The used list never scrolls by itself, so it moves with the surrounding ScrollView
        // together with the unused list.
        uRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Both adapters start with the empty field lists; loadCoupons later gives them new list
        // objects through setNewData rather than changing these ones.
        couponsAdapter = new CouponsAdapter(list, this);
        useCouponsAdapter = new UseCouponsAdapter(usedCoupons, this);
        recyclerView.setAdapter(couponsAdapter);
        uRecyclerView.setAdapter(useCouponsAdapter);
        // Nested scrolling is turned off on both lists so that scroll gestures are handled by the
        // ScrollView.
        recyclerView.setNestedScrollingEnabled(false);
        uRecyclerView.setNestedScrollingEnabled(false);
        loadCoupons();
    }

    private void loadCoupons() {
        // The token falls back to an empty string when none is stored, so the request is sent even
        // without a login.
        OkGo.post("http://api.rental.example/index.php?m=ajax&c=Interface&a=mycoupons").params("token", SpUtils.get(this, "token", "").toString()).execute(new LoadingCallback(this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    Gson gson = new Gson();
                    Mine.MyCoupons myCoupons = gson.fromJson(s, Mine.MyCoupons.class);
                    if (myCoupons.isStatus()) {
                        // The fields are reassigned to the server's lists, so the adapters keep
                        // showing the old lists until setNewData runs two lines later.
                        list = myCoupons.getData().getNouse();
                        usedCoupons = myCoupons.getData().getUse();
                        // A null use list throws here; the exception is caught below, and the
                        // adapters keep their previous data. Once hidden, layout_nouse is never
                        // made visible again by this activity, even if a later refresh returns
                        // used coupons.
                        if (usedCoupons.size() == 0) {
                            layoutNouse.setVisibility(View.GONE);
                        }
                        couponsAdapter.setNewData(list);
                        useCouponsAdapter.setNewData(usedCoupons);
                    } else {
                        ToastUtils.show(DiscountActivity.this, myCoupons.getMsg());
                    }

                    // Code 4000: the token was rejected, so clear it and ask for a new login
                    if ("4000".equals(myCoupons.getCode())) {
                        SpUtils.put(DiscountActivity.this, "token", "");
                        Intent intent = new Intent(DiscountActivity.this, LoginActivity.class);
                        intent.putExtra("info", "4000");
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
        // Pull-to-refresh is allowed only when the content cannot scroll further up, that is, when
        // it is already at the top.
        return !ViewUtils.canScrollUp(content);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        // A refresh sends the same request as the first load, and its callback replaces both lists
        // in the same way.
        loadCoupons();
    }
}
