/*
 * Binds exam entries to rows that show the name, the start and end window, the time limit, the
 * number of allowed attempts and a join button. The start and end strings lose their seconds and
 * have the T separator turned into a space before they are joined into one line. The status value
 * gives rows one of two looks: status 1 gets the dark title, the highlighted join button and the
 * ic_dai badge, while every other value gets grey text, a grey button and the ic_jie badge. The
 * join button is registered for child clicks, so its taps reach the host's child-click listener.
 */
package com.quavoro.injuryplatform.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.entity.MyExaminationEntity;
import com.quavoro.injuryplatform.utils.CommonUtils;

import java.util.List;

/**
 * 我的考试列表
 */
public class MyExaminationAdapter extends BaseQuickAdapter<MyExaminationEntity, BaseViewHolder> {
    public MyExaminationAdapter(List<MyExaminationEntity> data) {
        super(R.layout.item_my_examination, data);

        addChildClickViewIds(R.id.tv_join);
    }


    @Override
    protected void convert(BaseViewHolder holder, MyExaminationEntity itemData) {

        TextView tvName = holder.getView(R.id.tv_name);//标题
        ImageView imgIcon = holder.getView(R.id.img_statue);//icon
        ImageView imgSmallState = holder.getView(R.id.img_small_state);//状态小图标
        TextView tvTime = holder.getView(R.id.tv_time);//开始和结束日期
        TextView tvTimeLimit = holder.getView(R.id.tv_time_limit);//限时
        TextView tvMore = holder.getView(R.id.tv_more);//可考次数
        TextView tvJoin = holder.getView(R.id.tv_join);//参加考试按钮

        String startDate = "";//开始时间，去掉秒
        // Cuts at the last colon, so yyyy-MM-ddTHH:mm:ss becomes yyyy-MM-ddTHH:mm; a null value or
        // one without a T stays empty.
        if (itemData.getStartDate() != null && itemData.getStartDate().contains("T")) {
            startDate = itemData.getStartDate().substring(0, itemData.getStartDate().lastIndexOf(":"));
        }

        String endDate = "";//结束时间，去掉秒
        if (itemData.getEndDate() != null && itemData.getEndDate().contains("T")) {
            endDate = itemData.getEndDate().substring(0, itemData.getEndDate().lastIndexOf(":"));
        }

        holder.setText(R.id.tv_name, itemData.getName() + "");

        // When both dates are missing, the line reads only " - ".
        holder.setText(R.id.tv_time, startDate.replaceAll("T", " ") + " - " + endDate.replaceAll("T", " "));

        holder.setText(R.id.tv_time_limit, "限时：" + itemData.getAnswerDate() + "分钟");

        // When isIsMore() is true the row shows 不限次数; otherwise it shows a single attempt.
        holder.setText(R.id.tv_more, "可考次数：" + (itemData.isIsMore() ? "不限次数" : "1次"));

        int status = itemData.getStatus();
        // The padding is 10dp horizontally and 4dp vertically, converted to pixels with dip2px and
        // applied again on every bind.
        int paddingHorizontal = CommonUtils.dip2px(getContext(), 10);
        int paddingVertical = CommonUtils.dip2px(getContext(), 4);
        tvJoin.setPadding(paddingHorizontal,paddingVertical,paddingHorizontal,paddingVertical);

        if (status == 1) {


            tvName.setTextColor(getContext().getResources().getColor(R.color.text_color_ff031938));
            tvJoin.setTextColor(getContext().getResources().getColor(R.color.tab_select_color));


            imgIcon.setImageResource(R.mipmap.ic_kaoshi_se);

            tvJoin.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.shape_file_rec_4_layout_gray));
            imgSmallState.setImageResource(R.mipmap.ic_dai);
        } else {
            tvName.setTextColor(getContext().getResources().getColor(R.color.text_color_ff929ba7));
            tvJoin.setTextColor(getContext().getResources().getColor(R.color.text_color_ff929ba7));

            imgIcon.setImageResource(R.mipmap.ic_kaoshi);

            tvJoin.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.shape_rec_kaoshi_gray));
            imgSmallState.setImageResource(R.mipmap.ic_jie);
        }


    }

}
