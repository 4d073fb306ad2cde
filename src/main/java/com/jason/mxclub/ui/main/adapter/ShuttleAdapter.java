/*
 * Creates one item_shuttle row per string through BaseQuickAdapter; convert forwards each row and
 * string to bindShuttleItem, which sets no views, so every row shows its layout as inflated and
 * the list only sets the row count.
 */
package com.jason.mxclub.ui.main.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.mxclub.R;

import java.util.List;

public class ShuttleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public ShuttleAdapter(List<String> data,Context context) {
        super(R.layout.item_shuttle,data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindShuttleItem(helper, item);
    }

    /**
     * 动态部分
     */
    protected void bindShuttleItem(BaseViewHolder viewHolder, String item) {

    }
}
