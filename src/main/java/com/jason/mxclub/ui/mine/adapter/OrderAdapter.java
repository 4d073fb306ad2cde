/*
 * Binds each order into an item_order row. The row gets the name, the price with a yuan sign, the
 * rental days with a day suffix, the color, a status label chosen by type, and the first image
 * loaded with Glide.
 */
package com.jason.mxclub.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.mxclub.R;
import com.jason.mxclub.model.Mine;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<Mine.MyOrder.DataBean, BaseViewHolder> {
    private Context context;
    public OrderAdapter(List<Mine.MyOrder.DataBean> data, Context context) {
        super(R.layout.item_order, data);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Mine.MyOrder.DataBean item) {
        convertOrder(helper,item);
    }


    protected void convertOrder(BaseViewHolder helper, final Mine.MyOrder.DataBean item) {
        helper.setText(R.id.order_name, item.getName())
                .setText(R.id.order_price, "¥" + item.getPayable_amount())
                .setText(R.id.order_car_time, item.getDays() + "天");
        // A color containing "#" is shown from index 8 up to, but not including, its last
        // character; a 12-character value shows characters 8 to 10. If it trims to under 9
        // characters, no color text is set.
        if(item.getColor().contains("#")){
            if(item.getColor().trim().length() >= 9){
                helper.setText(R.id.order_car_color, item.getColor().substring(8,item.getColor().length()-1));
            }
        }else{
            helper.setText(R.id.order_car_color, item.getColor());
        }


        ImageView imageView = (ImageView) helper.getConvertView().findViewById(R.id.img_order);
        // Types "1" to "4" each map to a fixed label, and any other type leaves order_status
        // unchanged.
        if(item.getType().equals("1")){
            helper.setText(R.id.order_status,"未付款");
        }else if(item.getType().equals("2")){
            helper.setText(R.id.order_status,"未提车");
        }else if(item.getType().equals("3")){
            helper.setText(R.id.order_status,"已取车");
        }else if(item.getType().equals("4")){
            helper.setText(R.id.order_status,"已还车");
        }
        // With no images the placeholder drawable is loaded directly. Otherwise that drawable also
        // serves as the placeholder and error image for the first URL.
        if(item.getList_img().size()>0){
            RequestOptions requestOptions = new RequestOptions()

                    .placeholder(R.drawable.mr_chanpin).error(R.drawable.mr_chanpin);
            Glide.with(context).load(item.getList_img().get(0)).apply(requestOptions).into(imageView);
        } else {
            Glide.with(context).load(R.drawable.mr_chanpin).into(imageView);
        }

    }
}
