package com.quavoro.injuryplatform.view.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignSelf;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.entity.CourseCategoryBean;

import java.util.List;

/**
 * Course sub-category tags shown inside the popup layout. The binding matches FlexboxNewAdapter
 * except for the item layout.
 */
public class FlexboxNewPopupAdapter extends BaseQuickAdapter<CourseCategoryBean.ChildsDTO, BaseViewHolder> {
    public FlexboxNewPopupAdapter(List<CourseCategoryBean.ChildsDTO> list) {
        super(R.layout.item_flexbox_text_new_popup, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseCategoryBean.ChildsDTO item) {
        TextView tvName = helper.getView(R.id.tv_title);
        tvName.setText("" + item.getName());
        // The look is taken only from item.isSelect(). Toggling the flag without re-binding the
        // row leaves the old colours on screen.
        if (item.isSelect()) {
            tvName.setTextColor(getContext().getResources().getColor(R.color.white));
            tvName.setBackgroundResource(R.drawable.shape_rec_4_layout_blue);
        } else {
            tvName.setTextColor(getContext().getResources().getColor(R.color.tab_color));
            tvName.setBackgroundResource(R.drawable.shape_rec_4_layout_gray);
        }

        // The flex grow and align settings are only applied under FlexboxLayoutManager. Growing
        // lets tags in a row widen to fill it instead of leaving a ragged gap.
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
