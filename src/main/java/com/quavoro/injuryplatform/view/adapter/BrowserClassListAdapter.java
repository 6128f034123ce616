/*
 * Binds a browsed-course list row from a favorites entry: title, teacher, view, favorite and like
 * counts, a cover image loaded through GlideUtils, the date part of the creation time, and a fixed
 * "继续学习" button label.
 */
package com.quavoro.injuryplatform.view.adapter;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.entity.FavoritesClassEntity;
import com.quavoro.injuryplatform.utils.GlideUtils;

import java.util.List;

public class BrowserClassListAdapter extends BaseQuickAdapter<FavoritesClassEntity.EntitiesDTO, BaseViewHolder> {



    public BrowserClassListAdapter(List<FavoritesClassEntity.EntitiesDTO> data) {
        super(R.layout.item_browser_class_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FavoritesClassEntity.EntitiesDTO item) {
        // A null title concatenated with "" shows as the text "null" rather than failing.
        holder.setText(R.id.test, item.getTitle() + "");
        holder.setText(R.id.tv_teacher, "讲师：" + item.getTeacherName());
        holder.setText(R.id.tv_brower, item.getWatchNumber() + "浏览");
        holder.setText(R.id.tv_collect, item.getCollectNumber() + "收藏");
        holder.setText(R.id.tv_zan, item.getTasgNumber() + "点赞");

        ImageFilterView imgView = holder.getView(R.id.img);

        GlideUtils.with(getContext(), item.getCoverUrl(), imgView);

        // Starts empty on every bind so a recycled row never keeps an earlier item's date; it
        // stays empty when the time is null or has no "T".
        String creationDate="";
        if (item.getCreationTime() != null && item.getCreationTime().contains("T")) {
            // Keeps only the text before the first "T", e.g. "dayTtime" gives "day".
            creationDate=item.getCreationTime().split("T")[0];
        }
        holder.setText(R.id.tv_time,creationDate);

        holder.setText(R.id.tv_btn_name,"继续学习");


    }
}
