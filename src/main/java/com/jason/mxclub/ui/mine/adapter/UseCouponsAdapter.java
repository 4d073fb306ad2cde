/*
 * Lists used coupons in the same item_coupons layout and fields as the unused list. Each row shows
 * value, name, the code with its label and the end time with its label.
 */
package com.jason.mxclub.ui.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.mxclub.R;
import com.jason.mxclub.model.Mine;

import java.util.List;

public class UseCouponsAdapter extends BaseQuickAdapter<Mine.MyCoupons.DataBean.UseBean, BaseViewHolder> {

    private Context context;
    public UseCouponsAdapter(List<Mine.MyCoupons.DataBean.UseBean> data, Context context) {
        super(R.layout.item_coupons, data);
        this.context = context;
 }
    @Override
    protected void convert(BaseViewHolder helper, Mine.MyCoupons.DataBean.UseBean item) {
        convertUseCoupon(helper,item);

   }

    protected void convertUseCoupon(BaseViewHolder helper, Mine.MyCoupons.DataBean.UseBean item){
        // Matches CouponsAdapter except for the item type. A change to the ids in item_coupons
        // therefore affects both lists.
        helper.setText(R.id.tv_money, item.getValue())
                .setText(R.id.tv_type, item.getName())
                .setText(R.id.tv_coupons, "优惠码：" + item.getSn())
                .setText(R.id.tv_time, "有效期：" + item.getEndtime());
   }
}
