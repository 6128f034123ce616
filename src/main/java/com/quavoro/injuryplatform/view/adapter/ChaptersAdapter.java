/*
 * Binds one chapter row of a course detail page: cover image, title, duration formatted by
 * CommonUtils.formatSeconds, a study percentage shown both as text and on a ProgressBar, and a
 * highlighted background and icon when the chapter is the one currently playing. The playing flag
 * is read from the chapter item itself, so changing which chapter plays means updating those items
 * and refreshing the adapter.
 */
package com.quavoro.injuryplatform.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.entity.ClassDetailInfoEntity;
import com.quavoro.injuryplatform.utils.CommonUtils;
import com.quavoro.injuryplatform.utils.GlideUtils;

import java.util.List;

public class ChaptersAdapter extends BaseQuickAdapter<ClassDetailInfoEntity.ChaptersBean, BaseViewHolder> {

    public ChaptersAdapter(List<ClassDetailInfoEntity.ChaptersBean> data) {
        super(R.layout.item_chapters, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassDetailInfoEntity.ChaptersBean item) {

        ImageFilterView imgView = holder.getView(R.id.img);

        GlideUtils.with(getContext(), item.getImgUrl(), imgView);
        holder.setText(R.id.tv_title, item.getTitle() + "");
        holder.setText(R.id.tv_time, "课程时长：" + CommonUtils.formatSeconds(item.getMins()));

        // Progress above 100 is capped for display, e.g. 130 shows "已学习：100%"; the bar below
        // applies the same cap so text and bar agree.
        holder.setText(R.id.tv_progress, "已学习：" + (item.getStudyProgress() > 100 ? 100 : item.getStudyProgress()) + "%");
        ProgressBar progress = holder.getView(R.id.progress);
        progress.setProgress(item.getStudyProgress() <= 100 ? item.getStudyProgress() : 100);


        LinearLayout ll_chapter_bg = holder.getView(R.id.ll_chapter_bg);
        ImageView img_play = holder.getView(R.id.img_play);
        // Both branches set the background and the icon, because a recycled row would otherwise
        // keep the playing style of a chapter bound to it earlier.
        if (item.isPlayer()) {
            ll_chapter_bg.setBackgroundResource(R.drawable.shape_rec_video_bg);
            img_play.setImageResource(R.mipmap.ic_playing);
        } else {
            ll_chapter_bg.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            img_play.setImageResource(R.mipmap.ic_video_play);
        }

    }
}
