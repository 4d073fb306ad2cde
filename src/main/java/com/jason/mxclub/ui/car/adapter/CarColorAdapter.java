package com.jason.mxclub.ui.car.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.mxclub.R;
import com.jason.mxclub.model.ColorBean;

import java.util.List;

/**
 * Shows one colour swatch per ColorBean; a bean whose flag is set also shows the ring behind its
 * swatch.
 */
public class CarColorAdapter extends BaseQuickAdapter<ColorBean, BaseViewHolder> {
    private Context context;

    public CarColorAdapter(List<ColorBean> data, Context context) {
        super(R.layout.item_car_color, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ColorBean item) {
        bindColor(helper, item);
    }

    protected void bindColor(BaseViewHolder holder, ColorBean bean) {
        ImageView iv_color = holder.getView(R.id.iv_color);
        ImageView iv_color_bg = holder.getView(R.id.iv_color_bg);
        // the ring around the swatch marks the selected color
        if (bean.isFlag()) {
            iv_color_bg.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the ring's space, so swatches keep their position
            // when the selection changes.
            iv_color_bg.setVisibility(View.INVISIBLE);
        }
        iv_color.setBackgroundResource(R.drawable.shape_color_unselect);
        // This cast only holds while shape_color_unselect is a shape drawable. mutate() gives this
        // swatch its own state, which drawables from one resource otherwise share.
        GradientDrawable drawable = (GradientDrawable) iv_color.getBackground().mutate();
        // Color.parseColor throws IllegalArgumentException unless getColor() is a colour string
        // such as "#FF0000".
        drawable.setColor(Color.parseColor(bean.getColor()));
    }
}
