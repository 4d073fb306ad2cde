/*
 * Shows a paged list of videos with pull-to-refresh and load-more. onCreate binds the views, and
 * initView hooks the pull-to-refresh handler and the adapter's load-more listener to loadVideos.
 * loadVideos fetches one page with OkGo; a page-1 reply replaces dataList and a later page is
 * appended. The page field is shared: load-more moves it forward and refresh resets it to 1.
 * JZVideoPlayer gets the first chance at back presses, and all of its videos are released on
 * pause.
 */
package com.jason.mxclub.ui.main.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jason.mxclub.R;
import com.jason.mxclub.callback.LoadingCallback;
import com.jason.mxclub.model.VideoBean;
import com.jason.mxclub.ui.main.adapter.VideoAdapter;
import com.jason.mxclub.utils.ViewUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 视频中心
 */
public class VideoActivity extends AppCompatActivity implements PtrHandler {

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ptrFrameLayout)
    PtrClassicFrameLayout ptrFrameLayout;
    private List<String> list = new ArrayList<>();

    private int scrollPosition = 0;
    private VideoAdapter videoAdapter;
    /**
     * Backing list handed to VideoAdapter. A page-1 reply clears and refills this same list
     * object, so the adapter keeps pointing at it.
     */
    List<VideoBean.DataBean> dataList = new ArrayList<>();
    /**
     * Last requested page, counted from 1. Load-more increments it before asking for that page,
     * and refresh resets it to 1.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ptrFrameLayout.setPtrHandler(this);
        for (int i = 0; i < 4; i++) {
            list.add("");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off, so the list's scrolls are not passed on to an enclosing
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(videoAdapter = new VideoAdapter(dataList, this));
        // The page is bumped before the request, so page always holds the page most recently asked
        // for. For example, after page 1 the first load-more requests page 2.
        videoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                loadVideos(page);
            }
        }, recyclerView);

        loadVideos(page);
    }

    /**
     * The page parameter is final and captured by the callback. A reply is therefore judged by the
     * page it was requested for, even if the field has moved on since.
     */
    private void loadVideos(final int page) {
        OkGo.get("http://api.rental.example/index.php?m=ajax&c=Interface&a=videozone")
                .params("page", page)
                .execute(new LoadingCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            // A malformed body, or a total that is not a number, throws here or
                            // below. The exception is caught and printed, and the list and
                            // indicators are left as they were.
                            VideoBean bean = new Gson().fromJson(s, VideoBean.class);
                            if (bean != null && bean.isStatus()) {
                                // Page 1 replaces the contents in place. Any other page is
                                // appended after the rows already shown.
                                if (page == 1) {
                                    dataList.clear();
                                    dataList.addAll(bean.getData());
                                    videoAdapter.setNewData(dataList);
                                } else {
                                    videoAdapter.addData(bean.getData());
                                }
                                stopLoading();
                                // The parsed total is compared with the page just loaded. With
                                // total "3", the reply to page 3 calls loadMoreEnd, which shows
                                // the end footer, so no page 4 is requested.
                                if (Integer.parseInt(bean.getTotal()) <= page) {
                                    videoAdapter.loadMoreEnd();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Ends whichever indicator is running, the pull-to-refresh header or the load-more footer.
     * Each is checked first, so calling this when neither is active does nothing.
     */
    private void stopLoading() {
        if (ptrFrameLayout.isRefreshing()) {
            ptrFrameLayout.refreshComplete();
        }
        if (videoAdapter != null && videoAdapter.isLoading()) {
            videoAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player handled the back press itself. In that case the
        // activity is not finished.
        if (JZVideoPlayer.backPress()) return;
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every player here stops playback once the activity leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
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
        // Refresh may start only when ViewUtils.canScrollUp reports false for the content, meaning
        // it is already at its top.
        return !ViewUtils.canScrollUp(content);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Resetting to page 1 makes the reply replace the list. The header is closed right after
        // the request is sent, so stopLoading later finds it no longer refreshing.
        page = 1;
        loadVideos(page);
        if (ptrFrameLayout != null) {
            ptrFrameLayout.refreshComplete();
        }
    }

}
