/*
 * Lists payment methods as item_pay_mothed rows. Each row shows the method's name and message
 * text, plus an icon loaded through the app's ImageLoader using the Context given to the
 * constructor.
 */
package com.jason.mxclub.ui.car.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.mxclub.R;
import com.jason.mxclub.model.PayMethodBean;
import com.jason.mxclub.utils.ImageLoader;

import java.util.List;

public class PayMethodAdapter extends BaseQuickAdapter<PayMethodBean.DataBean, BaseViewHolder> {

    private Context context;

    public PayMethodAdapter(List<PayMethodBean.DataBean> data, Context context) {
        super(R.layout.item_pay_mothed, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PayMethodBean.DataBean item) {
        bindPayMethod(helper, item);
    }

    protected void bindPayMethod(BaseViewHolder holder, PayMethodBean.DataBean bean) {
        holder.setText(R.id.name, bean.getName());

        holder.setText(R.id.info, bean.getMsg());

        ImageView img = holder.getView(R.id.img);

        // The icon is fetched with the constructor's Context, so that Context must still be usable
        // while rows are being bound.
        ImageLoader.load(context, bean.getImage(), img);
    }
}
