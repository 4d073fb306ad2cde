/*
 * Binds a list of plain strings to rows of the item_tab_gray layout. For each row the adapter
 * library calls convert, which hands the string to bindTab to write into the view with id seat.
 */
package com.jason.mxclub.ui.car.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.mxclub.R;

import java.util.List;

public class CarDetailsTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public CarDetailsTabAdapter(List<String> data, Context context) {
        super(R.layout.item_tab_gray, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindTab(helper, item);
    }

    protected void bindTab(BaseViewHolder holder, String text) {
        holder.setText(R.id.seat, text);
    }
}
