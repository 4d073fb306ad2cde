/*
 * Shows a list of strings, one item_pop row each: convert hands every string to bindPopItem, which
 * puts it into the row's tv view. GoFragment builds its sort and daily-rent drop-down lists with
 * it.
 */
package com.jason.mxclub.ui.main.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.mxclub.R;

import java.util.List;

public class PopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public PopAdapter(List<String> data,Context context) {
        super(R.layout.item_pop,data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindPopItem(helper, item);
    }

    /**
     * 动态部分
     */
    protected void bindPopItem(BaseViewHolder viewHolder, String item) {
        viewHolder.setText(R.id.tv, item);

    }
}
