/*
 * Lists two item types: type 1 is a header of brand filters and type 2 is a car list with
 * load-more. The filter fields are shared state. Header clicks and EventBus InfoMessage events set
 * them, and loadCars then posts all of them with the page. A page-1 reply refills the shared
 * carList through carListAdapter, and a later page is appended. loadBrands fills brandSelectList
 * with a "全部" entry followed by one entry per brand, so header position p maps to brandList index
 * p - 1. The page field is shared by filter changes, brand clicks and load-more.
 */
package com.jason.mxclub.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jason.mxclub.R;
import com.jason.mxclub.event.InfoMessage;
import com.jason.mxclub.model.BrandBean;
import com.jason.mxclub.model.BrandBeanSelect;
import com.jason.mxclub.model.CarListBean;
import com.jason.mxclub.ui.car.activity.CarDetailsActivity;
import com.jason.mxclub.utils.LoadingDialog;
import com.jason.mxclub.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：品牌列表、车型列表适配器
 */
public class GoAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Replaced on each bind of a type 2 item. loadCars replies write into whichever adapter is
     * current when they arrive, and it stays null until the first such bind.
     */
    private CarListAdapter carListAdapter;
    /**
     * Replaced on each header bind. Brand replies and the keyword event update whichever header
     * adapter is current.
     */
    private GoHeaderAdapter headerAdapter;

    private Context context;
    RecyclerView headerRecyclerView;

    /**
     * Filter values sent with each car request. A field still null is sent as an empty string.
     */
    String keyword;
    String sort;
    String type;
    String price;
    String platfond;
    String brand;
    String seat;

    private List<String> placeholders = new ArrayList<>();
    /**
     * Supplied by the caller and shared with carListAdapter. Page-1 replies clear and refill this
     * same list, and item clicks read ids from it.
     */
    List<CarListBean.DataBean> carList;
    /**
     * Replaced by each brand reply. Index i matches header position i + 1.
     */
    List<BrandBean.DataBean> brandList = new ArrayList<>();
    /**
     * Rows of the brand header. Entry 0 is "全部", and at most one entry is flagged by a click or a
     * keyword event.
     */
    List<BrandBeanSelect> brandSelectList = new ArrayList<>();

    private boolean loadEnded = false;
    /**
     * Shown only for page-1 car loads and dismissed when the reply or failure ends the call.
     */
    LoadingDialog loadingDialog;
    /**
     * Last requested car page. Load-more increments it, and filter changes and brand clicks reset
     * it to 1.
     */
    int page = 1;

    /**
     * carList is kept by reference, not copied into a new list. Entities in data must report item
     * type 1 or 2 to match the layouts registered below.
     */
    public GoAdapter(List<MultiItemEntity> data, Context context, List<CarListBean.DataBean> carList) {
        super(data);

        this.context = context;
        this.carList = carList;

        // Registering makes onMessageEvent receive every InfoMessage posted from this point on.
        EventBus.getDefault().register(this);

        addItemType(1, R.layout.recycelview_header);
        addItemType(2, R.layout.recycelview_go);

        loadingDialog = new LoadingDialog(context);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        convertItem(helper, item);
    }

    /**
     * The view type of the holder selects either the brand header or the car list.
     */
    protected void convertItem(BaseViewHolder helper, MultiItemEntity item) {
        View convertView = helper.getConvertView();
        switch (helper.getItemViewType()) {
            case 1:
                // The header is a horizontal grid with 2 rows. Each bind builds a new header
                // adapter over the emptied brandSelectList and then requests the brand list.
                headerRecyclerView = (RecyclerView) convertView.findViewById(R.id.recyclerView);

                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
                gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);

                headerRecyclerView.setLayoutManager(gridLayoutManager);
                brandSelectList.clear();
                headerRecyclerView.setAdapter(headerAdapter = new GoHeaderAdapter(brandSelectList, context));
                headerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only the clicked entry is flagged, so exactly one brand cell is drawn as
                        // selected.
                        for (int i = 0; i < brandSelectList.size(); i++) {
                            if (i == position) {
                                brandSelectList.get(i).setFlag(true);
                            } else {
                                brandSelectList.get(i).setFlag(false);
                            }
                        }
                        headerAdapter.setNewData(brandSelectList);
                        // Position 0 is "全部" and clears the brand filter. Other positions are
                        // shifted by one because of that extra first entry: position 3 reads
                        // brandList.get(2).
                        if (position == 0) {
                            brand = "";
                        } else {
                            brand = brandList.get(position - 1).getId();
                        }
                        // A new brand restarts from page 1, so the reply replaces the list instead
                        // of being appended.
                        page = 1;
                        loadCars(page);
                    }
                });
                //品牌列表
                loadBrands();
                break;
            case 2:
                if (loadEnded && carListAdapter != null) {
                    carListAdapter.loadMoreEnd();
                }

                for (int i = 0; i < 6; i++) {
                    placeholders.add("");
                }
                final RecyclerView recyclerView = (RecyclerView) convertView.findViewById(R.id.recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                // Each bind creates a new car adapter over the shared carList, then loads page 1
                // into it; load-more goes on from there.
                recyclerView.setAdapter(carListAdapter = new CarListAdapter(carList, context));
                //车型列表
                page = 1;
                loadCars(1);
                //加载更多
                carListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        page++;
                        loadCars(page);
                    }
                }, recyclerView);
                //点击车型进入车型详情
                carListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(context, CarDetailsActivity.class);
                        // The id is added only when the position lies inside carList. For example,
                        // position 4 needs at least 5 cars; otherwise the details activity starts
                        // without an id.
                        if (carList != null && carList.size() >= position + 1) {
                            intent.putExtra("id", carList.get(position).getId());
                        }
                        context.startActivity(intent);
                    }
                });
                break;
        }

    }

    /**
     * 获取品牌列表数据
     */
    private void loadBrands() {
        // Posts without parameters. Failures only skip onSuccess, so the header keeps its previous
        // entries.
        OkGo.post("http://api.rental.example/index.php?m=ajax&c=Interface&a=getbrandlist")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            BrandBean bean = new Gson().fromJson(s, BrandBean.class);
                            if (bean != null && bean.isStatus()) {
                                brandList = bean.getData();
                                // The "全部" entry holds the first brand's data only as a carrier,
                                // since its logo is never shown. With an empty brand list, get(0)
                                // throws and is caught, and the header is left unchanged. A reply
                                // fills the list afresh, so two binds' replies add no duplicates.
                                BrandBeanSelect all = new BrandBeanSelect(true, brandList.get(0), "全部");
                                brandSelectList.clear();
                                brandSelectList.add(all);
                                for (int i = 0; i < brandList.size(); i++) {
                                    brandSelectList.add(new BrandBeanSelect(false, brandList.get(i), "车标"));
                                }
                                // setNewData refreshes the header, whose adapter already holds
                                // brandSelectList.
                                headerAdapter.setNewData(brandSelectList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取车型列表数据
     *
     * @param page 页码
     */
    private void loadCars(final int page) {
        // Load-more pages rely on the list's own footer, so the dialog is shown only for the first
        // page.
        if (page == 1) {
            loadingDialog.show();
        }
        // All eight keys are sent every time. The seven filters go as an empty string when unset,
        // along with the page.
        OkGo.post("http://api.rental.example/index.php?m=ajax&c=Interface&a=carlist")
                .params("keyword", keyword == null ? "" : keyword)
                .params("sort", sort == null ? "" : sort)
                .params("type", type == null ? "" : type)
                .params("price", price == null ? "" : price)
                .params("platfond", platfond == null ? "" : platfond)
                .params("brand", brand == null ? "" : brand)
                .params("page", page)
                .params("seat", seat == null ? "" : seat)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();
                        try {
                            CarListBean carListBean = new Gson().fromJson(s, CarListBean.class);
                            if (carListBean != null && carListBean.isStatus()) {
                                // An empty result shows the server's message. On page 1 the list
                                // is still cleared below, so no cars stay on screen.
                                if(carListBean.getData().size() == 0){
                                    ToastUtils.show(context,carListBean.getMsg());
                                }
                                // The list is cleared and refilled in place so that carList and
                                // the adapter keep sharing one list object.
                                if (page == 1) {
                                    carList.clear();
                                    carList.addAll(carListBean.getData());
                                    carListAdapter.setNewData(carList);
                                } else {
                                    carListAdapter.addData(carListBean.getData());
                                }
                                stopLoading();
                                // With total "2", the reply to page 2 ends load-more, so no page 3
                                // is requested.
                                if (Integer.parseInt(carListBean.getTotal()) <= page) {
                                    carListAdapter.loadMoreEnd();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        // A failed call gets no onSuccess: the dialog and the footer end here too.
                        loadingDialog.dismiss();
                        stopLoading();
                    }
                });
    }

    @Subscribe
    public void onMessageEvent(InfoMessage infoMessage) {
        page = 1;
        if (infoMessage.message.equals("keyword")) {
            // A new keyword also clears the brand filter, and the header selects "全部" again.
            keyword = infoMessage.info;
            brand = "";
            for (int i = 0; i < brandSelectList.size(); i++) {
                brandSelectList.get(i).setFlag(i == 0);
            }
            if (headerAdapter != null) {
                headerAdapter.notifyDataSetChanged();
            }
        } else if (infoMessage.message.equals("sort")) {
            sort = infoMessage.info;
        } else if (infoMessage.message.equals("type")) {
            type = infoMessage.info;
        } else if (infoMessage.message.equals("price")) {
            price = infoMessage.info;
        } else if (infoMessage.message.equals("platfond")) {
            platfond = infoMessage.info;
        } else if (infoMessage.message.equals("seat")) {
            seat = infoMessage.info;
        }
        loadCars(page);
    }


    /**
     * Ends only the load-more footer, and only when one is running and an adapter exists.
     */
    private void stopLoading() {
        if (carListAdapter != null && carListAdapter.isLoading()) {
            carListAdapter.loadMoreComplete();
        }
    }

    /**
     * Pager adapter over a fixed list of fragments. Instantiating an item shows its fragment, and
     * destroying an item hides the fragment instead of removing it.
     */
    private class TabFragmentAdapter extends FragmentPagerAdapter {
        private List<Fragment> list;
        FragmentManager fragmentManager;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return instantiateFragment(container, position);
        }

        public TabFragmentAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.fragmentManager = fm;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * 得到每个item
         *
         * @param position 位置
         * @return 对应的Fragment
         */
        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        public Fragment instantiateFragment(ViewGroup container, int position) {
            // super.instantiateItem adds the fragment, or reattaches one already in the manager. A
            // separate transaction then makes it visible.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);

            fragmentManager.beginTransaction().show(fragment).commit();
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // super.destroyItem is not called. The fragment is only hidden and stays in the
            // manager, so it keeps its view and state.
            Fragment fragment = list.get(position);

            fragmentManager.beginTransaction().hide(fragment).commit();
        }

    }
}
