/*
 * Feeds a grid of photo thumbnails followed by one add button. getCount reports one more cell than
 * there are paths. getView loads each path with Glide into item_postphoto's pic_iv and draws the
 * photo drawable in the last cell. With a null list there is a single cell, the button.
 */
package com.jason.mxclub.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jason.mxclub.R;

import java.util.List;

public class PostPhotoAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context mContext;
    //存储图片路径
    private List<String> imageList;

    public PostPhotoAdapter(Context context, List<String> imageList) {
        this.mContext = context;
        this.imageList = imageList;
        inflater = LayoutInflater.from(context);
    }

    public int getCount() {
//比图片数多一项，用于显示添加图片的按钮
        int count = imageList == null ? 1 : imageList.size() + 1;
        return count > Integer.MAX_VALUE ? imageList.size() : count;
    }

    public Object getItem(int position) {
        return imageList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call rather than reusing convertView, so no picture
        // from an earlier position can linger in the cell.
        convertView = inflater.inflate(R.layout.item_postphoto, parent, false);
        ImageView photoImg = (ImageView) convertView.findViewById(R.id.pic_iv);
//如果position小于图片数，显示对应的图片
        if (imageList != null && position < imageList.size()) {
            String path = imageList.get(position);
            Glide.with(mContext).load(path).into(photoImg);
        } else {
//如果position是我们多画出来的那个列表项，那么我们就把它渲染成加号的图片
            photoImg.setImageResource(R.drawable.photo);
        }

        return convertView;
    }

}
