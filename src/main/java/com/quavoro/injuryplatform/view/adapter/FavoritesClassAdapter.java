package com.quavoro.injuryplatform.view.adapter;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.entity.FavoritesClassEntity;
import com.quavoro.injuryplatform.utils.GlideUtils;

import java.util.List;

/**
 * One row per favourited course: title, teacher, view, favourite and like counts, and the cover
 * image.
 */
public class FavoritesClassAdapter extends BaseQuickAdapter<FavoritesClassEntity.EntitiesDTO, BaseViewHolder> {
    public FavoritesClassAdapter(List<FavoritesClassEntity.EntitiesDTO> list) {
        super(R.layout.item_favorites_class_list, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FavoritesClassEntity.EntitiesDTO item) {

        // The appended "" makes a null title show as the text "null" instead of being passed as
        // null.
        helper.setText(R.id.test, item.getTitle() + "");
        helper.setText(R.id.tv_teacher, "讲师：" + item.getTeacherName());
        helper.setText(R.id.tv_brower, item.getWatchNumber() + "浏览");
        helper.setText(R.id.tv_collect, item.getCollectNumber() + "收藏");
        helper.setText(R.id.tv_zan, item.getTasgNumber() + "点赞");


        ImageFilterView img_cover = helper.getView(R.id.img);

        // The cover is loaded on every bind, so a recycled row's image is replaced by this item's
        // cover.
        GlideUtils.with(getContext(), item.getCoverUrl(), img_cover);

    }


}
