/*
 * Shows coupon entries from a booking response as rows of item_coupons. For each row the adapter
 * library calls convert, which passes the coupon to bindCoupon to fill its two text views.
 */
package com.jason.mxclub.ui.car.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.mxclub.R;
import com.jason.mxclub.model.OnlineBookInfo;

import java.util.List;

public class OrderCouponAdapter extends BaseQuickAdapter<OnlineBookInfo.DataBean.CouponsBean, BaseViewHolder> {

    private Context context;

    public OrderCouponAdapter(List<OnlineBookInfo.DataBean.CouponsBean> data, Context context) {
        super(R.layout.item_coupons, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineBookInfo.DataBean.CouponsBean item) {
        bindCoupon(helper, item);
    }

    /**
     * The value goes to tv_money and the name to tv_type exactly as returned; no formatting or
     * currency sign is added here.
     */
    protected void bindCoupon(BaseViewHolder holder, OnlineBookInfo.DataBean.CouponsBean bean) {
        holder.setText(R.id.tv_money, bean.getValue());
        holder.setText(R.id.tv_type, bean.getName());
    }
}
