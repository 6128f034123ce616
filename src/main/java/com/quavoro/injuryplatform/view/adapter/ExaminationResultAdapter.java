package com.quavoro.injuryplatform.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.entity.ExaminationResultEntity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * One row per finished exam: score, exam time, pass mark over total, and a pass/fail badge.
 */
public class ExaminationResultAdapter extends BaseQuickAdapter<ExaminationResultEntity, BaseViewHolder> {
    public ExaminationResultAdapter(List<ExaminationResultEntity> data) {
        super(R.layout.item_result_examination, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ExaminationResultEntity item) {

        TextView tvName = helper.getView(R.id.tv_name);
        ImageView img_statue = helper.getView(R.id.img_statue);
        ImageView img_small_state = helper.getView(R.id.img_small_state);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvLimit = helper.getView(R.id.tv_time_limit);
        TextView tvMore = helper.getView(R.id.tv_more);
        TextView tvScore = helper.getView(R.id.tv_state_scall);


        String startTime = item.getStartDate();
        String examTime = "";
        // A value of the form yyyy-MM-ddTHH:mm:ss is cut before its last colon, giving
        // yyyy-MM-ddTHH:mm. examTime starts from the start date, so it stays filled when there is no
        // answer date.
        if (item.getStartDate() != null && item.getStartDate().contains("T")) {
            startTime = item.getStartDate().substring(0, item.getStartDate().lastIndexOf(":"));
            examTime = startTime;
        }
        // The answer date, when present, takes the place of the start date. If neither value holds
        // a "T", examTime stays empty and only the label is shown.
        if (item.getAnswerDate() != null && item.getAnswerDate().contains("T")) {
            examTime = item.getAnswerDate().substring(0, item.getAnswerDate().lastIndexOf(":"));
        }


        tvScore.setText(item.getScore() + "分");
        tvName.setText("" + item.getName());
        // Replacing "T" turns yyyy-MM-ddTHH:mm into "yyyy-MM-dd HH:mm".
        tvTime.setText("考试时间：" + examTime.replaceAll("T", " "));
        tvLimit.setText("答题用时：" + item.getAnswerDate() + "分钟");
        tvMore.setText("合格/总分：" + item.getPassScore() + "/" + item.getTotalScore());
        // Both branches set the badge, so a recycled row never shows a stale pass or fail state.
        if (item.isIsPass()) {
            img_small_state.setImageResource(R.mipmap.ic_hege);

        } else {
            img_small_state.setImageResource(R.mipmap.ic_buhege);
        }

    }


}
