/*
 * Renders the study-time ranking, one row per entry with its rank, avatar, nickname and total
 * watch time. Ranks 1 to 3 show a medal image in place of the number, while every other rank shows
 * the number and hides the image. The avatar is loaded through GlideUtils, with ic_default_photo
 * passed alongside the URL. The time text comes from CommonUtils.formatSeconds applied to
 * getSumWatchTime().
 */
package com.quavoro.injuryplatform.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.entity.StudyTimeEntity;
import com.quavoro.injuryplatform.utils.CommonUtils;
import com.quavoro.injuryplatform.utils.GlideUtils;

import java.util.List;

/**
 * 学习时长排行
 */
public class StudyTimeAdapter extends BaseQuickAdapter<StudyTimeEntity.EntitiesBean, BaseViewHolder> {

    public StudyTimeAdapter(List<StudyTimeEntity.EntitiesBean> data) {
        super(R.layout.item_study_time, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, StudyTimeEntity.EntitiesBean itemData) {

        ImageView imgTop = holder.getView(R.id.img_top);
        TextView tv_short_number = holder.getView(R.id.tv_short_number);
        int rowNumber = itemData.getRowNumber();
        // The number is written for every rank, including 1 to 3 where it is then hidden, so the
        // text is already correct if a recycled row later shows it.
        tv_short_number.setText("" + rowNumber);
        //前三名显示图标，其余显示名次
        if (rowNumber == 1) {
            imgTop.setVisibility(View.VISIBLE);
            imgTop.setImageResource(R.mipmap.ic_one);
            tv_short_number.setVisibility(View.GONE);
        } else if (rowNumber == 2) {
            imgTop.setVisibility(View.VISIBLE);
            imgTop.setImageResource(R.mipmap.ic_two);

            tv_short_number.setVisibility(View.GONE);
        } else if (rowNumber == 3) {
            imgTop.setVisibility(View.VISIBLE);
            imgTop.setImageResource(R.mipmap.ic_three);
            tv_short_number.setVisibility(View.GONE);
        } else {
            tv_short_number.setVisibility(View.VISIBLE);
            imgTop.setVisibility(View.GONE);

        }

        ImageView imgUser = holder.getView(R.id.img_user);
        GlideUtils.with(getContext(), itemData.getAvatarUrl(),R.mipmap.ic_default_photo, imgUser);

        holder.setText(R.id.tv_name, itemData.getNickName() + "");

        holder.setText(R.id.tv_time, CommonUtils.formatSeconds(itemData.getSumWatchTime()) + "");

    }

}
