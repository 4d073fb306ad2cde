/*
 * Binds each car entry into an item_carlist row. The row shows the first image, the name followed
 * by the model, the daily price, and a nested horizontal list of tags. The tags hold the type name
 * and the seat count and are drawn by CarDetailsTabAdapter.
 */
package com.jason.mxclub.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.mxclub.R;
import com.jason.mxclub.model.CarListBean;
import com.jason.mxclub.ui.car.adapter.CarDetailsTabAdapter;
import com.jason.mxclub.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：车型列表适配器
 */
public class CarListAdapter extends BaseQuickAdapter<CarListBean.DataBean, BaseViewHolder> {

    /**
     * Used for image loading and for the nested tag adapter.
     */
    private Context context;

    public CarListAdapter(List<CarListBean.DataBean> data, Context context) {
        super(R.layout.item_carlist,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarListBean.DataBean item) {
        bindCarItem(helper,item);
    }

    /**
     * Only the first image is loaded. When list_img is empty the recycled view is emptied.
     */
    protected void bindCarItem(BaseViewHolder helper, CarListBean.DataBean carItem){

        ImageView car_img = helper.getView(R.id.car_img);
        // getList_img must not return null, since size() is called on it straight away.
        if (carItem.getList_img().size() != 0) {
            ImageLoader.load(context, carItem.getList_img().get(0), car_img);
        } else {
            ImageLoader.load(context, null, car_img);
        }
        helper.setText(R.id.car_name,carItem.getName()+carItem.getCar_model());
        // For price "300" the text reads "¥300/天".
        helper.setText(R.id.car_price,"¥"+carItem.getPrice()+"/天");
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // For typename "SUV" and seat "5" the tags are ["SUV", "5座"].
        List<String> titles = new ArrayList<>();
        titles.add(carItem.getTypename());
        titles.add(carItem.getSeat()+"座");
        // A horizontal staggered grid with one span lays the tags in a single row. A new adapter
        // is set on each bind, so a recycled row shows only this item's tags.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.HORIZONTAL));
        recyclerView.setAdapter(new CarDetailsTabAdapter(titles,context));
    }
}
