/*
 * Binds brand filter entries into item_go_header cells. A flagged entry gets the shape_black_white
 * background and any other entry gets a black one. A "全部" entry shows its text, while a "车标" entry
 * shows the brand logo loaded from its data.
 */
package com.jason.mxclub.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.mxclub.R;
import com.jason.mxclub.model.BrandBeanSelect;
import com.jason.mxclub.utils.ImageLoader;

import java.util.List;

/**
 * 描述：品牌列表适配器
 */
public class GoHeaderAdapter extends BaseQuickAdapter<BrandBeanSelect, BaseViewHolder> {

    private Context context;

    public GoHeaderAdapter(List<BrandBeanSelect> data, Context context) {
        super(R.layout.item_go_header, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandBeanSelect item) {
        bindBrand(helper,item);
    }

    /**
     * Both branches set the same content; the flag changes only the background. An entry whose
     * type is neither "全部" nor "车标" keeps the visibility and content left in the recycled cell.
     */
    protected void bindBrand(BaseViewHolder helper, BrandBeanSelect brand){
        LinearLayout layout = helper.getView(R.id.layout);
        ImageView image = helper.getView(R.id.image);
        TextView textView = helper.getView(R.id.tv);
        if(brand.isFlag()){
            layout.setBackground(context.getResources().getDrawable(R.drawable.shape_black_white));
            if ("全部".equals(brand.getType())) {
                image.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                textView.setText("全部");
            } else if("车标".equals(brand.getType())){
                image.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
                // getDataBean must not be null for a "车标" entry, since the logo is read from it.
                ImageLoader.load(context,brand.getDataBean().getLogo(),image);
            }
        }else {
            layout.setBackground(context.getResources().getDrawable(R.color.black));
            if ("全部".equals(brand.getType())) {
                image.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                textView.setText("全部");
            } else if("车标".equals(brand.getType())){
                image.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
                ImageLoader.load(context,brand.getDataBean().getLogo(),image);
            }
        }

    }

}
