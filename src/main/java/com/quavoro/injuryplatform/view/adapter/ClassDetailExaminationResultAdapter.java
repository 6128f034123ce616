/*
 * Binds one past exam attempt shown on a course detail page: name, score, pass and total marks, a
 * pass or fail icon, and an exam time built from the answer date or, when that is absent, the
 * start date. The constructor registers tv_error as a child-click view, so taps on it go to
 * whatever item-child click listener the owning screen sets on this adapter.
 */
package com.quavoro.injuryplatform.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.entity.CourseExamWithClassEntity;

import java.util.List;

/**
 * 课程 详情页 考试 适配器
 */
public class ClassDetailExaminationResultAdapter extends BaseQuickAdapter<CourseExamWithClassEntity.ExamResultsBean, BaseViewHolder> {


    public ClassDetailExaminationResultAdapter(List<CourseExamWithClassEntity.ExamResultsBean> data) {
        super(R.layout.item_class_detail_result_examination, data);
        // Taps on tv_error are delivered to the adapter's item-child click listener instead of the
        // row click listener.
        addChildClickViewIds(R.id.tv_error);
    }


    @Override
    protected void convert(BaseViewHolder holder, CourseExamWithClassEntity.ExamResultsBean item) {
        TextView tv_name = holder.getView(R.id.tv_name);

        ImageView img_statue = holder.getView(R.id.img_statue);
        ImageView img_small_state = holder.getView(R.id.img_small_state);


        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_time_limit = holder.getView(R.id.tv_time_limit);

        TextView tv_more = holder.getView(R.id.tv_more);

        TextView tv_state_scall = holder.getView(R.id.tv_state_scall);


        String startTime="";
        // Cuts the time at its last colon, so a value ending "T10:30:15" keeps "...T10:30";
        // without a "T" the start time stays empty.
        if (item.getStartDate() != null && item.getStartDate().contains("T")) {
            startTime = item.getStartDate().substring(0, item.getStartDate().lastIndexOf(":"));
        }

        // With neither date present the exam time line shows only its label.
        String answerDate=startTime;  //假如答案生成时间为空
        if (item.getAnswerDate() != null && item.getAnswerDate().contains("T")) {
            answerDate = item.getAnswerDate().substring(0, item.getAnswerDate().lastIndexOf(":"));
        }

        tv_state_scall.setText(item.getScore()+"分");


        tv_name.setText(item.getName() + "");

        // Swaps the date/time separator "T" for a space, e.g. "...T10:30" becomes "... 10:30".
        tv_time.setText("考试时间：" + "" + answerDate.replaceAll("T", " "));

        tv_time_limit.setText("答题用时：" + "" + item.getAnswerDate() + "分钟");

        tv_more.setText("合格/总分：" + "" + item.getPassScore() + "/" + item.getTotalScore());

        // 小判断icon
        if (item.isIsPass()) {
            img_small_state.setImageResource(R.mipmap.ic_hege);
        } else {
            img_small_state.setImageResource(R.mipmap.ic_buhege);
        }

    }
}
