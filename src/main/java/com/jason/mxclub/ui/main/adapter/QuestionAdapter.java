/*
 * Lists QuestionBean.DataBean entries as item_question rows through BaseQuickAdapter; convert
 * hands each entry to bindQuestionItem, which writes the entry's name into the row's tv view and
 * nothing else, so each row shows just that name.
 */
package com.jason.mxclub.ui.main.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.mxclub.R;
import com.jason.mxclub.model.QuestionBean;

import java.util.List;

public class QuestionAdapter extends BaseQuickAdapter<QuestionBean.DataBean, BaseViewHolder> {
    private Context context;

    public QuestionAdapter(List<QuestionBean.DataBean> data, Context context) {
        super(R.layout.item_question, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean.DataBean item) {
        bindQuestionItem(helper, item);
    }

    /**
     * 动态部分
     */
    protected void bindQuestionItem(BaseViewHolder viewHolder, QuestionBean.DataBean item) {
        viewHolder.setText(R.id.tv, item.getName());

    }
}
