/*
 * Shows each bank entry as an item_bank row whose only text is the value returned by getBack_name.
 */
package com.jason.mxclub.ui.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.mxclub.R;
import com.jason.mxclub.model.Mine;

import java.util.List;

public class BankListAdapter extends BaseQuickAdapter<Mine.BankList.DataBean, BaseViewHolder> {

    private Context context;
    public BankListAdapter(List<Mine.BankList.DataBean> data, Context context) {
        super(R.layout.item_bank, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Mine.BankList.DataBean item) {
      // Only text_name is set; other views in the row keep their layout defaults.
      helper.setText(R.id.text_name,item.getBack_name());
    }
}
