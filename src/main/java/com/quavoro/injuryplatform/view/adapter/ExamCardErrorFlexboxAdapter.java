/*
 * Draws the answer-card grid for a marked exam: each cell shows the question's one-based number on
 * a green background when the answer was correct and a red one when not. Cells are given flexbox
 * layout params so they stretch to fill each wrapped line.
 */
package com.quavoro.injuryplatform.view.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignSelf;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.entity.ExamErrorResultEntity;

import java.util.List;

/**
 * 答题卡 流式 列表 adapter
 */
public class ExamCardErrorFlexboxAdapter extends BaseQuickAdapter<ExamErrorResultEntity.ExamResultListBean, BaseViewHolder> {

    public ExamCardErrorFlexboxAdapter(List<ExamErrorResultEntity.ExamResultListBean> data) {
        super(R.layout.item_flexbox_exam_card, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExamErrorResultEntity.ExamResultListBean item) {
        TextView tv_title = holder.getView(R.id.tv_title);

        boolean selectTrue=item.isIsTrue();


        // getItemPosition gives the item's index in the adapter data, and the 1 is added before
        // the string concatenation, so index 0 shows "1".
        tv_title.setText(getItemPosition(item) + 1 + "");

        // Text is white in both cases; only the background tells right from wrong.
        if (selectTrue) {
            tv_title.setTextColor(getContext().getResources().getColor(R.color.white));
            tv_title.setBackgroundResource(R.drawable.shape_exam_question_green);
        } else {
            tv_title.setTextColor(getContext().getResources().getColor(R.color.white));
            tv_title.setBackgroundResource(R.drawable.shape_exam_question_red);
        }


        final RelativeLayout rl_list_item_layout = holder.getView(R.id.rl_list_item_layout);
        final ViewGroup.LayoutParams lp = rl_list_item_layout.getLayoutParams();
        // The params are flexbox params only when the list uses FlexboxLayoutManager; the check
        // skips the tweak under any other layout manager instead of failing on the cast.
        if (lp instanceof FlexboxLayoutManager.LayoutParams) {
            FlexboxLayoutManager.LayoutParams flexBoxLp = (FlexboxLayoutManager.LayoutParams) rl_list_item_layout.getLayoutParams();
            // A grow of 1 lets the cells on a line share the leftover width, and FLEX_END aligns
            // each cell to the end of its line's cross axis.
            flexBoxLp.setFlexGrow(1.0f);
            flexBoxLp.setAlignSelf(AlignSelf.FLEX_END);
        }



    }

}
