/*
 * Lists questions as item_problem rows that show only each title. convert hands straight to
 * convertProblem, which sets that one text.
 */
package com.jason.mxclub.ui.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.mxclub.R;
import com.jason.mxclub.model.Mine;

import java.util.List;

public class ProblemAdapter extends BaseQuickAdapter<Mine.QuestionList.DataBean, BaseViewHolder> {
    private Context context;

    public ProblemAdapter( List<Mine.QuestionList.DataBean> data,Context context) {
        super(R.layout.item_problem, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Mine.QuestionList.DataBean item) {
        convertProblem(helper, item);
   }

    protected void convertProblem(BaseViewHolder helper, final Mine.QuestionList.DataBean item){
        // Nothing else in the row is set here, and no listener is attached.
        helper.setText(R.id.tv_name,item.getTitle());
    }
}
