/*
 * Binds party entries into item_party_before rows: convert passes each entry to bindPartyItem,
 * which puts the title and content into their text views and loads one picture into the img view
 * through ImageLoader.
 */
package com.jason.mxclub.ui.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.mxclub.R;
import com.jason.mxclub.model.PartyListBean;
import com.jason.mxclub.utils.ImageLoader;

import java.util.List;

public class PartyFooterAdapter extends BaseQuickAdapter<PartyListBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Needed by ImageLoader.load for every row that is bound.
     */
    private Context context;

    public PartyFooterAdapter(List<PartyListBean.DataBean.ListBean> data,Context context) {
        super(R.layout.item_party_before,data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PartyListBean.DataBean.ListBean item) {
        bindPartyItem(helper, item);
    }

    /**
     * 动态部分
     */
    protected void bindPartyItem(BaseViewHolder viewHolder, PartyListBean.DataBean.ListBean item) {
        viewHolder.setText(R.id.title, item.getTitle());
        viewHolder.setText(R.id.intro, item.getContent());

        // Both branches load something into the view because rows are reused, and a reused row
        // would otherwise keep the previous entry's picture.
        ImageView img = viewHolder.getView(R.id.img);
        // Only the first entry of list_img is shown; with an empty list the image view is emptied.
        if (item.getList_img().size() != 0) {
            ImageLoader.load(context, item.getList_img().get(0), img);
        } else {
            ImageLoader.load(context, null, img);
        }


    }
}
