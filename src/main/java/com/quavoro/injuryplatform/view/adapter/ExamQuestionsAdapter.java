/*
 * Binds one answer option of an exam question: a letter badge derived from the option number, the
 * option text, and colors that switch between a selected and an unselected style. The selection
 * flag is read from the option item, so whatever code toggles it must refresh the adapter for the
 * style to change.
 */
package com.quavoro.injuryplatform.view.adapter;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.entity.ExaminationInfoEntity;
import com.quavoro.injuryplatform.utils.CommonUtils;

import java.util.List;

public class ExamQuestionsAdapter extends BaseQuickAdapter<ExaminationInfoEntity.ExamQuestionsBean.ExamQuestionsOptionsBean, BaseViewHolder> {

    public ExamQuestionsAdapter(List<ExaminationInfoEntity.ExamQuestionsBean.ExamQuestionsOptionsBean> data) {
        super(R.layout.item_check_exam, data);
    }

    @SuppressLint("ResourceType")
    @Override
    protected void convert(BaseViewHolder holder, ExaminationInfoEntity.ExamQuestionsBean.ExamQuestionsOptionsBean item) {

        TextView tv_number = holder.getView(R.id.tv_number);


        tv_number.setText(CommonUtils.toUpperCaseLetter(Integer.valueOf(item.getNumber())));  // A B C D E F  ..... Z

        boolean selected = item.isSelected();

        // Both branches set the badge text color, the badge background and the option text color,
        // so a recycled row never keeps the previous option's style.
        if (selected) {
            tv_number.setTextColor(getContext().getResources().getColor(R.color.white));
            tv_number.setBackgroundResource(R.drawable.shape_exam_question_select);

            holder.setTextColor(R.id.tv_question_option, getContext().getResources().getColor(R.color.tab_select_color));
        } else {
            tv_number.setTextColor(getContext().getResources().getColor(R.color.tab_color));
            tv_number.setBackgroundResource(R.drawable.shape_exam_question_unselect);

            holder.setTextColor(R.id.tv_question_option, getContext().getResources().getColor(R.color.tab_color));
        }


        // The option text is concatenated with "", so a null value shows as "null".
        holder.setText(R.id.tv_question_option, "" + item.getOptionsList());


    }
}
