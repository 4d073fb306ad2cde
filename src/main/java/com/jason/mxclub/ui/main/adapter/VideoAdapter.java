/*
 * Turns each VideoBean.DataBean into an item_video row holding a JZVideoPlayerStandard.
 * bindVideoItem points the player at the entry's url in the normal, non-fullscreen window mode
 * with an empty title, then loads the entry's pic as the center-cropped cover image.
 */
package com.jason.mxclub.ui.main.adapter;

import android.content.Context;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.mxclub.R;
import com.jason.mxclub.model.VideoBean;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<VideoBean.DataBean, BaseViewHolder> {
    private Context context;

    public VideoAdapter(List<VideoBean.DataBean> data, Context context) {
        super(R.layout.item_video, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean.DataBean item) {
        bindVideoItem(helper, item);
    }

    /**
     * 动态部分
     */
    protected void bindVideoItem(BaseViewHolder viewHolder, VideoBean.DataBean item) {
        // The player is found in the row's view on every bind, so a reused row is set up again
        // with the new entry's url instead of keeping the old one.
        JZVideoPlayerStandard videoplayer = (JZVideoPlayerStandard) viewHolder.getConvertView().findViewById(R.id.videoplayer);
        videoplayer.setUp(item.getUrl(), JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        // The cover picture is loaded with Glide into the player's thumbImageView, using the options
        // object built just above.
        Glide.with(context).load(item.getPic()).apply(requestOptions).into(videoplayer.thumbImageView);
    }
}
