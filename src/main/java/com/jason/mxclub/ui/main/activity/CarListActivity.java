/*
 * Shows a paged car list fetched by POST from a carlist endpoint, filtered by the keyword in the
 * intent's "info" extra. onCreate binds the views, sets up the RecyclerView with pull-to-refresh
 * and load-more, shows a loading dialog and requests page 1. Page 1 replaces the list and switches
 * to an empty-state view when no cars come back; later pages are appended. Paging ends once the
 * reported total is no more than the page just loaded. Tapping a row opens CarDetailsActivity with
 * that car's id, and response code 4000 clears the stored token and opens the login screen.
 */
package com.jason.mxclub.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jason.mxclub.R;
import com.jason.mxclub.model.CarListBean;
import com.jason.mxclub.ui.car.activity.CarDetailsActivity;
import com.jason.mxclub.ui.main.adapter.CarListAdapter;
import com.jason.mxclub.utils.LoadingDialog;
import com.jason.mxclub.utils.SpUtils;
import com.jason.mxclub.utils.ViewUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CarListActivity extends AppCompatActivity implements PtrHandler {
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ptrFrameLayout)
    PtrClassicFrameLayout ptrFrameLayout;

    LoadingDialog loadingDialog;
    /**
     * Backing list handed to the adapter's constructor; page 1 clears and refills it in place, and
     * the same list is passed to setNewData.
     */
    private List<CarListBean.DataBean> list = new ArrayList<>();

    private CarListAdapter adapter;
    private int scrollOffset = 0;
    Context context;
    String info;

    @BindView(R.id.no_content)
    RelativeLayout noContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_list);
        ButterKnife.bind(this);
        context = this;
        // Search keyword; when the extra is absent, an empty keyword is sent.
        info = getIntent().getStringExtra("info");
        initView();
        loadingDialog = new LoadingDialog(this);
        // The dialog is created before the first request because onSuccess dismisses it.
        loadingDialog.show();
        loadCarList(page);
    }


    /**
     * Number of the last page requested: load-more increments it before requesting, refresh resets
     * it to 1, and a failed page above 1 rolls it back.
     */
    int page = 1;

    private void initView() {
        ptrFrameLayout.setPtrHandler(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CarListAdapter(list, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, CarDetailsActivity.class);
                // If the position is outside the list, the details screen is started without an id
                // extra.
                if (list != null && list.size() >= position + 1) {
                    intent.putExtra("id", list.get(position).getId());
                }
                startActivity(intent);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                loadCarList(page);
            }
        }, recyclerView);

    }

    private void loadCarList(final int pageNum) {
        // pageNum is both sent as the page parameter and captured by the callback, which uses it
        // to decide between replacing and appending.
        PostRequest request = OkGo.post("http://api.carclub.example/index.php?m=ajax&c=Interface&a=carlist").params("keyword", info == null ? "" : info)
                .params("page", pageNum);
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The dialog closes on every successful HTTP response, before parsing, so it also
                // closes when status is false or parsing fails.
                loadingDialog.dismiss();
                try {
                    CarListBean carListBean = new Gson().fromJson(s, CarListBean.class);
                    if (carListBean != null) {
                        if (carListBean.isStatus()) {
                            if (pageNum == 1) {
                                list.clear();
                                list.addAll(carListBean.getData());
                                // With zero cars the list area is hidden and the no-content view
                                // shown; setNewData is skipped in that case, so the adapter is not
                                // told the list changed.
                                if(carListBean.getData().size()==0){
                                    noContent.setVisibility(View.VISIBLE);
                                    ptrFrameLayout.setVisibility(View.GONE);
                                }else{
                                    noContent.setVisibility(View.GONE);
                                    ptrFrameLayout.setVisibility(View.VISIBLE);
                                    adapter.setNewData(list);
                                }
                            } else {
                                // Later pages are appended through the adapter rather than to list
                                // directly.
                                adapter.addData(carListBean.getData());
                            }
                            stopLoading();

                            // total is parsed as an integer and compared with the page number; for
                            // example, a total of "3" ends paging once page 3 loads. A non-numeric
                            // total throws and goes to the catch block.
                            if (Integer.parseInt(carListBean.getTotal()) <= pageNum) {
                                adapter.loadMoreEnd();
                            }
                        }
                        // code 4000: the session is no longer valid, clear the token and log in again
                        if ("4000".equals(carListBean.getCode())) {
                            SpUtils.put(CarListActivity.this, "token", "");
                            Intent intent = new Intent(CarListActivity.this, LoginActivity.class);
                            intent.putExtra("info", "4000");
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    // Any parse or view error is logged and the list keeps its previous contents;
                    // the failed page is asked for again by the next load-more.
                    e.printStackTrace();
                    if (pageNum > 1) page = pageNum - 1;
                    stopLoading();
                }
            }
        });
    }

    private void stopLoading() {
        if (ptrFrameLayout.isRefreshing()) {
            ptrFrameLayout.refreshComplete();
        }
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
    }

    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-to-refresh starts only when the content cannot scroll further up, that is, when it
        // is at the top.
        return !ViewUtils.canScrollUp(content);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        loadingDialog.show();
        page = 1;
        loadCarList(page);
        if (ptrFrameLayout != null) {
            // refreshComplete runs right after the request is sent, so the pull header closes
            // without waiting for the response.
            ptrFrameLayout.refreshComplete();
        }
    }
}
