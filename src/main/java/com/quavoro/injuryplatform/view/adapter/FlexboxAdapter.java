package com.quavoro.injuryplatform.view.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignSelf;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.entity.ResourceGroupEntity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Resource-group tags for a flexbox list. The selected tag is blue with white text and the rest
 * are grey.
 */
public class FlexboxAdapter extends BaseQuickAdapter<ResourceGroupEntity.EntitiesDTO, BaseViewHolder> {
    public FlexboxAdapter(List<ResourceGroupEntity.EntitiesDTO> list) {
        super(R.layout.item_flexbox_text, list);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ResourceGroupEntity.EntitiesDTO item) {
        TextView tvName = helper.getView(R.id.tv_title);
        tvName.setText("" + item.getName());

        // Appearance follows only item.isSelect(), so changing a selection needs the item
        // re-bound. Both branches set colour and background, so recycled views reset.
        if (item.isSelect()) {
            tvName.setTextColor(getContext().getResources().getColor(R.color.white));
            tvName.setBackgroundResource(R.drawable.shape_rec_4_layout_blue);
        } else {
            tvName.setTextColor(getContext().getResources().getColor(R.color.tab_color));
            tvName.setBackgroundResource(R.drawable.shape_rec_4_layout_gray);
        }

        // The flex settings apply only when the list uses FlexboxLayoutManager. Under any other
        // manager the params are left untouched.
        RelativeLayout rl_content = helper.getView(R.id.rl_list_item_layout);
        // 获取item的ViewGroup.LayoutParams
        ViewGroup.LayoutParams lp = rl_content.getLayoutParams();
        // 判断item的ViewGroup.LayoutParams是否为  FlexboxLayoutManager.LayoutParams
        if (lp instanceof FlexboxLayoutManager.LayoutParams) {
            FlexboxLayoutManager.LayoutParams flexboxLayoutParams = (FlexboxLayoutManager.LayoutParams) rl_content.getLayoutParams();
            // 设置增长系数
            flexboxLayoutParams.setFlexGrow(1);
            // 设置对齐方式
            flexboxLayoutParams.setAlignSelf(AlignSelf.FLEX_END);
        }
    }
}
