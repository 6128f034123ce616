package com.quavoro.injuryplatform.view.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.entity.ExamErrorResultEntity;
import com.quavoro.injuryplatform.utils.CommonUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Lists the options of one exam question and colours the options the user chose: green when the
 * answer was right, red when wrong, grey when not chosen.
 */
public class ExamResultQuestionsAdapter extends BaseQuickAdapter<ExamErrorResultEntity.ExamResultListBean.ExamQuestionsBeanX.ExamQuestionsOptionsBeanX, BaseViewHolder> {
    HashMap<String, Integer> hashMap = new HashMap<>();
    private final List<ExamErrorResultEntity.ExamResultListBean.ExamResultOptionsListBean> resultList;
    private final boolean isTrue;


    /**
     * isTrue applies to every chosen option alike. A null or empty resultList leaves all options
     * grey.
     */
    public ExamResultQuestionsAdapter(boolean isTrue, @Nullable List<ExamErrorResultEntity.ExamResultListBean.ExamQuestionsBeanX.ExamQuestionsOptionsBeanX> data, List<ExamErrorResultEntity.ExamResultListBean.ExamResultOptionsListBean> resultList) {
        super(R.layout.item_check_exam, data);
        this.resultList = resultList;
        this.isTrue = isTrue;

        // Only the keys (the chosen option numbers) are read later. A duplicate option number
        // keeps the last id, which does not change the colouring.
        if (resultList != null && resultList.size() > 0) {
            for (int i = 0; i < resultList.size(); i++) {
                hashMap.put(resultList.get(i).getOptions_results(), resultList.get(i).getExamResultListId());
            }
        }

    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExamErrorResultEntity.ExamResultListBean.ExamQuestionsBeanX.ExamQuestionsOptionsBeanX item) {
        TextView tvOptionLabel = helper.getView(R.id.tv_number);
        // getNumber() must hold decimal digits, because Integer.valueOf throws
        // NumberFormatException on anything else.
        tvOptionLabel.setText(CommonUtils.toUpperCaseLetter(Integer.valueOf(item.getNumber())));
        String number = item.getNumber();

        // Every branch sets both the label and option colours, so a recycled row never keeps the
        // previous option's highlight.
        if (hashMap.containsKey(number)) {
            if (isTrue) {
                tvOptionLabel.setTextColor(getContext().getResources().getColor(R.color.white));
                tvOptionLabel.setBackgroundResource(R.drawable.shape_exam_question_green);
                helper.setTextColor(R.id.tv_question_option, getContext().getResources().getColor(R.color.green));
            } else {
                tvOptionLabel.setTextColor(getContext().getResources().getColor(R.color.white));
                tvOptionLabel.setBackgroundResource(R.drawable.shape_exam_question_red);
                helper.setTextColor(R.id.tv_question_option, getContext().getResources().getColor(R.color.red));
            }
        } else {
            tvOptionLabel.setTextColor(getContext().getResources().getColor(R.color.tab_color));
            tvOptionLabel.setBackgroundResource(R.drawable.shape_exam_question_unselect);
            helper.setTextColor(R.id.tv_question_option, getContext().getResources().getColor(R.color.tab_color));
        }

        helper.setText(R.id.tv_question_option, "" + item.getOptionsList());
    }
}
