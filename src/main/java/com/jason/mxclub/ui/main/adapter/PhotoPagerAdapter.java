/*
 * Pages through a list of image URLs, inflating view_pager_img for each page and loading its URL
 * with Glide into a zoomable PhotoView. The inflated view itself is the key object for its page,
 * so isViewFromObject compares by identity and destroyItem casts it back to remove it. Returning
 * POSITION_NONE makes the pager rebuild every page whenever notifyDataSetChanged is called.
 */
package com.jason.mxclub.ui.main.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jason.mxclub.R;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PhotoPagerAdapter extends PagerAdapter {
    private List<String> imageUrls;
    private Context context;

    public PhotoPagerAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    //确保每次都显示最近的数据
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    //返回总的页数
    public int getCount() {
        return imageUrls.size();
    }

    //用来判断视图是否有关联对象
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    //创建一个page,装载内容，并返回页面所关联的对象
    public Object instantiateItem(ViewGroup container, int position) {
//创建一个View对象，把我们要显示的界面填进去
        View view = inflateView(R.layout.view_pager_img);
        PhotoView img = (PhotoView) view.findViewById(R.id.img_iv);
        Glide.with(context).load(imageUrls.get(position)).into(img);
//把我们添加进来的View给ViewPager
        container.addView(view);
        return view;
    }

    //自定义删除view
    public void destroyItem(ViewGroup container, int position, Object object) {
//从当前container中删除该页面的View
        container.removeView((View) object);
    }

    //自定义新布局
    private View inflateView(int id) {
        // A null root with attachToRoot false returns the bare inflated view; instantiateItem then
        // adds it to the container itself.
        return LayoutInflater.from(this.context).inflate(id, null, false);
    }

}
