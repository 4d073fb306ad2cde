/*
 * Shows color options as selectable chips in item_more_select. The text is the color name, and the
 * flag picks the selected or unselected background and text color.
 */
package com.jason.mxclub.ui.main.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.mxclub.R;
import com.jason.mxclub.model.ColorBean;

import java.util.List;

/**
 * 描述：颜色选择筛选车型列表适配器
 */
public class MoreSelectAdapter extends BaseQuickAdapter<ColorBean, BaseViewHolder> {

    private Context context;

    public MoreSelectAdapter(List<ColorBean> data, Context context) {
        super(R.layout.item_more_select, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ColorBean item) {
        bindColor(helper, item);
    }

    /**
     * The style is set in both branches, so a recycled chip never keeps the look of the item it
     * showed before.
     */
    protected void bindColor(BaseViewHolder help, ColorBean color) {
        TextView seat = help.getView(R.id.seat);
        // The layout's text view, whose id is seat, carries the color name.
        seat.setText(color.getColor());
        if (color.isFlag()) {
            seat.setBackgroundResource(R.drawable.shape_more_select);
            seat.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            seat.setBackgroundResource(R.drawable.shape_more_unselect);
            seat.setTextColor(context.getResources().getColor(R.color.colorAuthentication));
        }
    }
}
