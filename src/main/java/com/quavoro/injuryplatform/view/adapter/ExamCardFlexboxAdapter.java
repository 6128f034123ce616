/*
 * Draws the answer-card grid while an exam is in progress: each cell shows the question's
 * one-based number, highlighted once the question counts as answered and plain otherwise.
 * Questions of type 0 or 1 count as answered when any option is selected; every other type counts
 * when its typed answer has non-blank text. Cells get flexbox params so they stretch across each
 * wrapped line.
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
import com.quavoro.injuryplatform.entity.ExaminationInfoEntity;

import java.util.List;

/**
 * 答题卡 流式 列表 adapter
 */
public class ExamCardFlexboxAdapter extends BaseQuickAdapter<ExaminationInfoEntity.ExamQuestionsBean, BaseViewHolder> {


    public ExamCardFlexboxAdapter(List<ExaminationInfoEntity.ExamQuestionsBean> data) {
        super(R.layout.item_flexbox_exam_card, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, ExaminationInfoEntity.ExamQuestionsBean item) {
        TextView tv_title = holder.getView(R.id.tv_title);

        int type = item.getType();

        // Starts false on each bind, so a recycled cell never carries over another question's
        // answered state.
        boolean answered = false;

        // 类型 0、1 按选项是否选中判断
        if (type == 0 || type == 1) {
            answered = false;
            // Stops at the first selected option; an empty option list leaves the question
            // unanswered.
            for (int i = 0; i < item.getExamQuestionsOptions().size(); i++) {
                if (item.getExamQuestionsOptions().get(i).isSelected()) {
                    answered = true;
                    break;
                }
            }
        } else {  // 其余类型按填写内容判断
            String answerContent = item.getAnswerContent();
            // Whitespace-only input trims to length 0, so "  " still counts as unanswered.
            if (answerContent != null && answerContent.trim().length() > 0) { //输入框已经填写完毕
                answered = true;
            }
        }

        // The 1 is added to the index before concatenation, so the first question shows "1".
        tv_title.setText(getItemPosition(item) + 1 + "");

        if (answered) {
            tv_title.setTextColor(getContext().getResources().getColor(R.color.white));
            tv_title.setBackgroundResource(R.drawable.shape_exam_question_select);
        } else {
            tv_title.setTextColor(getContext().getResources().getColor(R.color.tab_color));
            tv_title.setBackgroundResource(R.drawable.shape_exam_question_unselect_card);
        }

        final RelativeLayout rl_list_item_layout = holder.getView(R.id.rl_list_item_layout);
        final ViewGroup.LayoutParams lp = rl_list_item_layout.getLayoutParams();
        // Guards the cast so the flex tweaks apply only under FlexboxLayoutManager; grow 1 spreads
        // cells across the line and FLEX_END aligns them to the end of its cross axis.
        if (lp instanceof FlexboxLayoutManager.LayoutParams) {
            FlexboxLayoutManager.LayoutParams flexBoxLp = (FlexboxLayoutManager.LayoutParams) rl_list_item_layout.getLayoutParams();
            flexBoxLp.setFlexGrow(1.0f);
            flexBoxLp.setAlignSelf(AlignSelf.FLEX_END);
        }
    }
}
