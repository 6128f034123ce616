/*
 * Binds questionnaire list rows, each showing the entity's title and a participate button that is
 * hidden when the adapter was built with type 1.
 */
package com.quavoro.injuryplatform.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.entity.WenJuanDiaoChaEntity;

import java.util.List;

public class WenJuanDiaoChaListAdapter extends BaseQuickAdapter<WenJuanDiaoChaEntity, BaseViewHolder> {

    private final int type;


    public WenJuanDiaoChaListAdapter(List<WenJuanDiaoChaEntity> list, int type) {
        super(R.layout.item_wenjuandiaocha_list, list);
        // Registering the button id routes its taps to the adapter's child-click listener instead
        // of the row click.
        addChildClickViewIds(R.id.tv_canyu);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, WenJuanDiaoChaEntity wenJuanDiaoChaEntity) {
            holder.setText(R.id.test,wenJuanDiaoChaEntity.getTitle()+"");

        holder.setGone(R.id.tv_canyu,type==1);
    }
}
