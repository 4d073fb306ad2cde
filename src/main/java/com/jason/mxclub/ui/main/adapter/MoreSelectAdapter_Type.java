/*
 * Shows car type options as selectable chips in item_more_select. The text is the type name taken
 * from the entry's data, and the flag picks the selected or unselected background and text color.
 */
package com.jason.mxclub.ui.main.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.mxclub.R;
import com.jason.mxclub.model.CarTypeSelectBean;

import java.util.List;

/**
 * 描述：车型选择筛选车型列表适配器
 */
public class MoreSelectAdapter_Type extends BaseQuickAdapter<CarTypeSelectBean, BaseViewHolder> {

    private Context context;

    public MoreSelectAdapter_Type(List<CarTypeSelectBean> data, Context context) {
        super(R.layout.item_more_select, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarTypeSelectBean item) {
        bindType(helper, item);
    }

    /**
     * getDataBean must not be null, since the name is read from it. Both branches set the
     * background and text color, so a recycled chip shows only this entry's state.
     */
    protected void bindType(BaseViewHolder help, CarTypeSelectBean type) {
        TextView seat = help.getView(R.id.seat);
        seat.setText(type.getDataBean().getName());
        if (type.isFlag()) {
            seat.setBackgroundResource(R.drawable.shape_more_select);
            seat.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            seat.setBackgroundResource(R.drawable.shape_more_unselect);
            seat.setTextColor(context.getResources().getColor(R.color.colorAuthentication));
        }
    }
}
