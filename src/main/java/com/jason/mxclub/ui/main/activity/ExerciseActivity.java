/*
 * Shows a paged list of articles fetched by POST from an article endpoint, with pull-to-refresh
 * and load-more on a RecyclerView. Page 1 replaces the list and later pages are appended; paging
 * ends once the reported total is no more than the page loaded. Tapping a row opens AboutActivity
 * with info "exercise" and the article's id. Responses are handled through LoadingCallback, built
 * with this activity.
 */
package com.jason.mxclub.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jason.mxclub.R;
import com.jason.mxclub.callback.LoadingCallback;
import com.jason.mxclub.model.ActivityInfo;
import com.jason.mxclub.ui.main.adapter.MainFooterAdapter;
import com.jason.mxclub.ui.mine.activity.AboutActivity;
import com.jason.mxclub.utils.ViewUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ExerciseActivity extends AppCompatActivity implements PtrHandler {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ptrFrameLayout)
    PtrClassicFrameLayout ptrFrameLayout;

    /**
     * Shared data list: page 1 clears and refills it, then passes it to the adapter with
     * setNewData.
     */
    private List<ActivityInfo.DataBean> list = new ArrayList<>();

    private MainFooterAdapter adapter;
    private int scrollOffset = 0;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise);
        ButterKnife.bind(this);
        context = this;
        initView();
        // The first page is requested right after initView, so the adapter and its listeners exist
        // before any response arrives.
        loadArticles(page);
    }

    int page = 1;
    private void initView() {
        ptrFrameLayout.setPtrHandler(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MainFooterAdapter(list, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ExerciseActivity.this, AboutActivity.class);
                intent.putExtra("info", "exercise");
                // If the position is outside the list, AboutActivity starts with only the info
                // extra.
                if (list != null && list.size()>=position+1)
                    intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is advanced before the request is sent, and the request uses
                // that new value.
                page++;
                loadArticles(page);
            }
        }, recyclerView);

    }

    private void loadArticles(final int pageNum){
        PostRequest request = OkGo.post("http://api.carclub.example/index.php?m=ajax&c=Interface&a=article")
                .params("page", pageNum);
        // Only onSuccess is overridden here, so every other callback outcome gets
        // LoadingCallback's behavior.
        request.execute(new LoadingCallback(this) {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    ActivityInfo info = new Gson().fromJson(s, ActivityInfo.class);
                    if(info!=null){
                        if(info.isStatus()){
                            if(pageNum==1){
                                list.clear();
                                list.addAll(info.getData());
                                // initView runs again on each page-1 success: it sets a new layout
                                // manager, builds a new adapter over the same list and registers
                                // the listeners again. setNewData then hands that list to the new
                                // adapter.
                                initView();
                                adapter.setNewData(list);
                            }else{
                                adapter.addData(info.getData());
                            }
                            stopLoading();

                            // For example, a total of "2" stops load-more after page 2; a
                            // non-numeric total throws and lands in the catch block.
                            if (Integer.parseInt(info.getTotal())<=pageNum){
                                adapter.loadMoreEnd();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Errors are logged and the list stays as it was; the failed page is asked for
                    // again by the next load-more.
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
        if(adapter!=null && adapter.isLoading()){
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
        return !ViewUtils.canScrollUp(content);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        page = 1;
        loadArticles(page);
        if (ptrFrameLayout != null) {
            // The pull header is closed as soon as the request is sent, not when the response
            // arrives.
            ptrFrameLayout.refreshComplete();
        }
    }
}
