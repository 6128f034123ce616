/*
 * Binds each lecture entity to one row of item_home_mingshijiangtang_data, putting its title in
 * the text view and passing its cover URL and the ImageFilterView to GlideUtils.with to load the
 * picture.
 */
package com.quavoro.injuryplatform.view.adapter;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.entity.home.HomeMingShiJiangTangEntity;
import com.quavoro.injuryplatform.utils.GlideUtils;

import java.util.List;

/**
 * 名师讲堂
 */
public class HomeMingShiJiangTangAdapter extends BaseQuickAdapter<HomeMingShiJiangTangEntity, BaseViewHolder> {
    public HomeMingShiJiangTangAdapter(List<HomeMingShiJiangTangEntity> data) {
        super(R.layout.item_home_mingshijiangtang_data, data);
    }


    /**
     * Runs for each row as it is bound; both the title and the cover are set on every call, so a
     * recycled row never keeps another item's title or image.
     */
    @Override
    protected void convert(BaseViewHolder holder, HomeMingShiJiangTangEntity itemData) {



        holder.setText(R.id.tv_item, itemData.getTitle());

        ImageFilterView view = holder.getView(R.id.img_filter_item);

        //加载封面图片
        GlideUtils.with(getContext(), itemData.getCoverUrl(),view);

    }

}
