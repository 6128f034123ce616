/*
 * Binds one news row in the promotion list: the title, the date part of the creation time, and an
 * image loaded through GlideUtils.
 */
package com.quavoro.injuryplatform.view.adapter;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.entity.home.XuanChuanZhuanQuEntity;
import com.quavoro.injuryplatform.utils.GlideUtils;

import java.util.List;

public class HomeItemXuanChuanZhuanQuAdapter extends BaseQuickAdapter<XuanChuanZhuanQuEntity.NewDTC, BaseViewHolder> {
    public HomeItemXuanChuanZhuanQuAdapter(List<XuanChuanZhuanQuEntity.NewDTC> data) {
        super(R.layout.item_item_xuanchuanzhuanqu, data);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, XuanChuanZhuanQuEntity.NewDTC item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // The text before the first "T" is kept, so a value shaped like yyyy-MM-ddTHH:mm:ss shows
        // as yyyy-MM-dd. A null value, or one with no "T", shows an empty date.
        helper.setText(R.id.tv_time, item.getCreationTime()==null ? "" : item.getCreationTime().contains("T") ? item.getCreationTime().split("T")[0] : "");

        ImageFilterView imgFirst = helper.getView(R.id.img_filter_item);
        GlideUtils.with(getContext(),item.getImgUrl() ,imgFirst);
    }
}
