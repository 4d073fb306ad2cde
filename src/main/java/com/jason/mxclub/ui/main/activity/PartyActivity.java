/*
 * Shows a party page: a swipeable carousel of party cards from the response's livelist, above a
 * paged list, with both filled from one POST request. loadPage fetches a page. Page 1 replaces the
 * list and rebuilds the carousel through initView, and later pages arrive through the adapter's
 * load-more callback via loadNextPage. The shared page counter moves forward in loadNextPage,
 * steps back after a failed later page, and returns to 1 on pull-to-refresh. The flag field is set
 * while a finger is on the carousel and is read by the scroll view's touch listener and by
 * checkCanDoRefresh.
 */
package com.jason.mxclub.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jason.mxclub.R;
import com.jason.mxclub.callback.LoadingCallback;
import com.jason.mxclub.model.PartyListBean;
import com.jason.mxclub.transformer.ZoomOutTransformer;
import com.jason.mxclub.ui.main.adapter.PartyFooterAdapter;
import com.jason.mxclub.ui.main.fragment.PartyFragment;
import com.jason.mxclub.ui.mine.activity.AboutActivity;
import com.jason.mxclub.utils.PtrClassicRefreshLayout;
import com.jason.mxclub.utils.ViewUtils;
import com.jason.mxclub.utils.scrollview.MonitorScrollView;
import com.jason.mxclub.utils.scrollview.listener.ScrollListener;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 聚会
 */

public class PartyActivity extends AppCompatActivity implements PtrHandler {

    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.scrollView)
    MonitorScrollView scrollView;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    /**
     * Carousel fragments, one per livelist entry; initView clears and refills this list, and
     * PartyPagerAdapter reads it directly for its count and its pages.
     */
    private List<Fragment> list = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private PartyFooterAdapter footerAdapter;
    Context context;
    PartyListBean partyListBean;
    /**
     * Rows of the lower list. The same list object goes to the adapter in the constructor and
     * again through setNewData, and item clicks index it by adapter position, so it has to stay
     * the list the adapter shows.
     */
    private List<PartyListBean.DataBean.ListBean> partyItems = new ArrayList<>();

    @BindView(R.id.layout_title)
    FrameLayout layoutTitle;
    @BindView(R.id.layout_title2)
    LinearLayout layoutTitle2;
    @BindView(R.id.layout_top)
    LinearLayout layoutTop;

    @BindView(R.id.ptrFrameLayout)
    PtrClassicRefreshLayout ptrFrameLayout;

    /**
     * Last page requested. loadNextPage raises it before the request, the failure path in loadPage
     * lowers it again, and onRefreshBegin resets it to 1.
     */
    int page = 1;            //页数
    /**
     * True from a down to an up or cancel on the carousel; while true, the scroll view's touch
     * listener consumes its events and checkCanDoRefresh returns true.
     */
    public boolean flag = false;
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party);
        ButterKnife.bind(this);
        context = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        footerAdapter = new PartyFooterAdapter(partyItems,context);
        recyclerView.setAdapter(footerAdapter);
        // The list sits inside the monitored scroll view, so its own nested scrolling is switched
        // off.
        recyclerView.setNestedScrollingEnabled(false);
        /**
         * item 点击事件
         */
        footerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context,AboutActivity.class);
                intent.putExtra("info","party");
                // A null id is sent as an empty string, so the extra is always present.
                intent.putExtra("id",partyItems.get(position).getId()==null?"":partyItems.get(position).getId());
                startActivity(intent);
            }
        });
        /**
         * 上拉加载
         */
        footerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        }, recyclerView);
        // Starts the first request; the carousel, its touch handling and the refresh handler are
        // only set up once page 1 arrives, in initView.
        loadPage(page);
        /**
         * View轮播事件
         */
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tracks the finger for flag until initView replaces this listener; returning
                // false leaves the ViewPager to handle the swipe itself.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        flag = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        flag = false;
                        break;
                }
                return false;
            }
        });
        /**
         * 滚动条事件
         */
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event before the scroll view's own touch handling,
                // so the page does not scroll while a finger is on the carousel.
                return flag;
            }
        });

    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView(){
        // The refresh handler is attached here, on every page-1 response, and not before the first
        // one.
        ptrFrameLayout.setPtrHandler(PartyActivity.this);
        // Cleared first so a refresh replaces the old cards instead of adding to them.
        list.clear();
        List <PartyListBean.DataBean.LivelistBean> livelist = partyListBean.getData().getLivelist();
        /**
         * ViewPager数据动态导入
         */
        for (int i = 0; i < livelist.size(); i++) {
            PartyFragment partyFragment = PartyFragment.create();
        Bundle bundle = new Bundle();
        // Entries without images get no "img" key, so the fragment finds that argument missing.
        if (livelist.get(i).getList_img().size() != 0) {
            bundle.putString("img", livelist.get(i).getList_img().get(0).toString());
        }
        // Each field goes through toString, so a null title, content, address, start time or id
        // throws, and the whole page-1 response ends in loadPage's catch.
        bundle.putString("title", livelist.get(i).getTitle().toString());
        bundle.putString("content", livelist.get(i).getContent().toString());
        bundle.putString("address", livelist.get(i).getAddress().toString());
        bundle.putString("time", livelist.get(i).getStarttime().toString());
        bundle.putString("id", livelist.get(i).getId().toString());
        partyFragment.setArguments(bundle);
        list.add(partyFragment);
        }
        viewPager.setPageMargin(40);//左右偏移量
        viewPager.setOffscreenPageLimit(3); //左右保留三张page
        // A new adapter is set on every call; the state adapter removes the old pages' fragments
        // instead of finding them again by position.
        viewPager.setAdapter(new PartyPagerAdapter(getSupportFragmentManager()));
        /**
         * 轮播切换样式
         */
        viewPager.setPageTransformer(true, new ZoomOutTransformer());   //自定义的一个特效
        /**
         * 轮播冲突的处理
         */
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        // The same call gets false while a finger is down or moving on the pager,
                        // and true once the finger lifts or the gesture is cancelled. This listener
                        // replaces the one set in onCreate, so it keeps flag too.
                        flag = true;
                        // Disabling the refresh layout for the length of the gesture keeps a drag
                        // on the carousel from turning into a pull-to-refresh.
                        ptrFrameLayout.setEnabled(false);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        flag = false;
                        // The refresh layout is enabled again as soon as the gesture ends, whether
                        // it ended normally or was cancelled.
                        ptrFrameLayout.setEnabled(true);
                        break;
                }
                return false;
            }
        });
        indicator.setViewPager(viewPager);
        /**
         * 顶部标题体颜色透明变深
         */
        layoutTitle2.setBackgroundColor(Color.argb(0, 0, 0, 0));
        // Fades the black title bar in as the top section scrolls away: it is fully transparent
        // while layoutTop's top is at or below the screen top, its opacity rises over the first 50
        // px of scroll, and it is opaque black beyond that.
        scrollView.setOnScrollListener(new ScrollListener() {
            @Override
            public void onScroll() {
                int[] location = new int[2];
                layoutTop.getLocationOnScreen(location);
                // Once layoutTop's top edge has scrolled above the screen its screen y is
                // negative, so negating it gives the distance scrolled past the top; a top at -80
                // gives y = 80, which takes the opaque branch.
                int y = -location[1];  //计算位置
                int topViewHeight = layoutTop.getHeight();
                // A zero height means layoutTop has not been laid out yet, so the colour is left
                // unchanged.
                if(null != layoutTop && topViewHeight > 0) {
                    if(y <= 0) {
                        layoutTitle2.setBackgroundColor(Color.argb(0, 0, 0, 0));
                    } else if(y >= 0 && y < 50) {
                        // The integer division runs before the float conversion: 25 px of scroll
                        // gives 255*25/50 = 127.
                        float alpha = (255 * y / 50);
                        layoutTitle2.setBackgroundColor(Color.argb((int) alpha, 0, 0, 0));
                    } else {
                        layoutTitle2.setBackgroundColor(Color.argb(255, 0, 0, 0));
                    }
                }
            }
        });
    }

    /**
     * ViewPager适配器
     */
    private class PartyPagerAdapter extends FragmentStatePagerAdapter {
        FragmentManager fragmentManager;

        public PartyPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }

        /**
         * POSITION_NONE makes the ViewPager treat every existing page as removed whenever the
         * adapter is notified, so all pages are recreated from list.
         */
        @Override
        public int getItemPosition(Object object) {
            Log.d("ewq","getItemPosition:");
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            // The count follows whatever list initView last filled.
            return list.size();
        }

        @Override
        public Fragment getItem(int position) {
            return list.size()==0?new Fragment():list.get(position);
        }
    }

    /**
     * 页面数据请求
     * @param pageNum
     */
    private void loadPage (final int pageNum){
        // Posts the page number and parses the reply with Gson. When status is true, page 1
        // replaces partyItems and rebuilds the carousel, while later pages are added through the
        // adapter. The load-more state is then finished, and load-more is ended once the reported
        // total is not above pageNum. For example, with total "3", page 3 ends it and page 2
        // leaves it open.
        OkGo.post("http://api.partyapp.example/index.php?m=ajax&c=Interface&a=homeparty")
                .params("page",pageNum)
                .execute(new LoadingCallback(this) {
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Gson gson = new Gson();
                            // Any exception below is printed and the response is dropped,
                            // including a non-numeric total or missing data; load-more ends.
                            partyListBean = gson.fromJson(s,PartyListBean.class);
                            if(partyListBean!=null&&partyListBean.isStatus()){
                                if (pageNum == 1) {
                                    // Cleared and refilled in place rather than replaced, so the
                                    // adapter and the click listener keep indexing the same list
                                    // object.
                                    partyItems.clear();
                                    partyItems.addAll(partyListBean.getData().getList());
                                    // 加载顶部轮播
                                    initView();
                                    footerAdapter.setNewData(partyItems);
                                } else {
                                    // Later pages go through the adapter's addData so that the new
                                    // rows are inserted and shown below the existing ones.
                                    footerAdapter.addData(partyListBean.getData().getList());
                                }
                                // Called before loadMoreEnd, so the footer leaves its loading
                                // state first and then switches to its no-more state on the last
                                // page.
                                finishLoadMore();
                                if (Integer.parseInt(partyListBean.getTotal()) <= pageNum) {
                                    footerAdapter.loadMoreEnd();
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            // A failed later page is asked for again by the next load-more.
                            if (pageNum > 1) page = pageNum - 1;
                            finishLoadMore();
                        }
                    }
                });
    }

    /**
     * 下页
     */
    private void loadNextPage(){
        // The counter is raised before the request, so after a failed page it is loadPage's catch
        // that steps it back.
        page++;
        loadPage(page);
    }
    /**
     * 加载更多完成
     */
    private void finishLoadMore() {
        // loadMoreComplete is only called while the adapter is in its loading state, so page-1
        // responses and refreshes that did not come from load-more leave the footer alone.
        if (footerAdapter != null) {
            if (footerAdapter.isLoading()) {
                footerAdapter.loadMoreComplete();
            }
        }
    }
    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Allows a pull while flag is set, or whenever ViewUtils.canScrollUp reports false for the
        // content view.
        return  flag || !ViewUtils.canScrollUp(content);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Resetting to 1 sends the response down the page-1 path, which clears partyItems and
        // rebuilds the carousel.
        page = 1;
        loadPage(page);
        if (ptrFrameLayout != null) {
            ptrFrameLayout.refreshComplete();
        }
    }
}
