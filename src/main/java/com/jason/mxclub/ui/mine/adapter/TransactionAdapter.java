/*
 * Lists balance records as item_transaction_detail rows showing the record's message, date and
 * amount, with the amount prefixed by a yuan sign.
 */
package com.jason.mxclub.ui.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.mxclub.R;
import com.jason.mxclub.model.Mine;

import java.util.List;

public class TransactionAdapter extends BaseQuickAdapter<Mine.BalanceRecord.DataBean, BaseViewHolder> {
    private Context context;
    public TransactionAdapter(List<Mine.BalanceRecord.DataBean> data, Context context) {
        super(R.layout.item_transaction_detail, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Mine.BalanceRecord.DataBean item) {

        convertTransaction(helper, item);
    }

    protected void convertTransaction(BaseViewHolder helper, Mine.BalanceRecord.DataBean item){
        // The amount is appended as returned, so a value of 50 shows as ¥50, with no rounding or
        // sign added.
        helper.setText(R.id.detail_title, item.getMsg())
                .setText(R.id.detail_time,item.getDate())
                .setText(R.id.detail_price, "¥" + item.getMoney());
    }
}
