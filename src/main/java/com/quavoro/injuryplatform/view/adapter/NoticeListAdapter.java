/*
 * Lists notice entries by title only, binding each EntitiesDTO's getTitle() into the test text
 * view of item_notice_list.
 */
package com.quavoro.injuryplatform.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.entity.home.NoticeListEntity;

import java.util.List;

/**
 * 通知列表
 */
public class NoticeListAdapter extends BaseQuickAdapter<NoticeListEntity.EntitiesDTO, BaseViewHolder> {
    public NoticeListAdapter(List<NoticeListEntity.EntitiesDTO> data) {
        super(R.layout.item_notice_list,data);
    }




    /**
     * Only the title is written, so a recycled row carries no other per-item state that would need
     * resetting.
     */
    @Override
    protected void convert(BaseViewHolder holder, NoticeListEntity.EntitiesDTO itemData) {

        holder.setText(R.id.test,itemData.getTitle());

    }

}
