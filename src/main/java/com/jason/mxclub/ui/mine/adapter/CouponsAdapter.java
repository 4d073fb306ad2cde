/*
 * Lists unused coupons, filling each item_coupons row with the coupon's value, name, code and end
 * time. The code and the end time get fixed label prefixes.
 */
package com.jason.mxclub.ui.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.mxclub.R;
import com.jason.mxclub.model.Mine;

import java.util.List;

public class CouponsAdapter extends BaseQuickAdapter<Mine.MyCoupons.DataBean.NouseBean, BaseViewHolder> {
    private Context context;
    public CouponsAdapter(List<Mine.MyCoupons.DataBean.NouseBean> data, Context context) {
        super(R.layout.item_coupons, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Mine.MyCoupons.DataBean.NouseBean item) {
        // Value and name are shown exactly as returned, with no currency sign or formatting added
        // here.
        helper.setText(R.id.tv_money, item.getValue())
                .setText(R.id.tv_type, item.getName())
                .setText(R.id.tv_coupons, "优惠码：" + item.getSn())
                .setText(R.id.tv_time, "有效期：" + item.getEndtime());

    }
}
