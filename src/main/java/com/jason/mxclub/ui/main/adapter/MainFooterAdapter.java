/*
 * Binds each activity entry into an item_mian_footer row, showing its title, how many people
 * viewed it and its first image.
 */
package com.jason.mxclub.ui.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.mxclub.R;
import com.jason.mxclub.model.ActivityInfo;
import com.jason.mxclub.utils.ImageLoader;

import java.util.List;

public class MainFooterAdapter extends BaseQuickAdapter<ActivityInfo.DataBean, BaseViewHolder> {

    private Context context;

    public MainFooterAdapter(List<ActivityInfo.DataBean> data, Context context) {
        super(R.layout.item_mian_footer, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityInfo.DataBean item) {
        bindActivity(helper, item);
    }

    protected void bindActivity(BaseViewHolder helper, ActivityInfo.DataBean activityInfo) {
        helper.setText(R.id.title, activityInfo.getTitle());
        // A hit count of 120 shows as "120人浏览".
        helper.setText(R.id.hints, activityInfo.getHits() + "人浏览");
        // getList_img must not return null, since size() is called on it below.
        ImageView image = helper.getView(R.id.image);
        // Only the first image is loaded. When the list is empty the recycled view is emptied.
        if (activityInfo.getList_img().size() != 0) {
            ImageLoader.load(context, activityInfo.getList_img().get(0), image);
        } else {
            ImageLoader.load(context, null, image);
        }
    }
}
