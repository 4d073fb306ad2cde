/*
 * Shows each points record as an item_integral_detail row with its description, its date and the
 * amount from getPay_points. It backs the footer list that IntegralAdapter fills.
 */
package com.jason.mxclub.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.mxclub.R;
import com.jason.mxclub.model.Mine;

import java.util.List;

public class IntegralBottomAdapter extends BaseQuickAdapter<Mine.Integral.DataBean.PointslistBean, BaseViewHolder> {


    /**
     * Takes a raw List, so element types are not checked at compile time; convert assumes
     * PointslistBean.
     */
    public IntegralBottomAdapter( List data) {
        super(R.layout.item_integral_detail, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, final Mine.Integral.DataBean.PointslistBean item) {
    convertDetail(helper,item);

    }
    protected void convertDetail(BaseViewHolder helper, Mine.Integral.DataBean.PointslistBean item) {
        helper.setText(R.id.tv_content, item.getDescript())
                .setText(R.id.tv_time, item.getDate())
                .setText(R.id.tv_money, item.getPay_points());
    }
}
