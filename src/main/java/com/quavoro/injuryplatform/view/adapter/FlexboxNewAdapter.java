package com.quavoro.injuryplatform.view.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignSelf;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.entity.CourseCategoryBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Course sub-category tags on the newer layout. The selected one is highlighted blue and the
 * others are grey.
 */
public class FlexboxNewAdapter extends BaseQuickAdapter<CourseCategoryBean.ChildsDTO, BaseViewHolder> {
    public FlexboxNewAdapter(List<CourseCategoryBean.ChildsDTO> list) {
        super(R.layout.item_flexbox_text_new, list);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CourseCategoryBean.ChildsDTO item) {
        TextView tvName = helper.getView(R.id.tv_title);
        tvName.setText("" + item.getName());
        // Colour and background are both set in each branch, so a recycled tag never keeps another
        // item's selected look.
        if (item.isSelect()) {
            tvName.setTextColor(getContext().getResources().getColor(R.color.white));
            tvName.setBackgroundResource(R.drawable.shape_rec_4_layout_blue);
        } else {
            tvName.setTextColor(getContext().getResources().getColor(R.color.tab_color));
            tvName.setBackgroundResource(R.drawable.shape_rec_4_layout_gray);
        }

        // The instanceof check keeps the cast from failing when this adapter is attached to a
        // non-flexbox manager. With a flex grow of 1, each tag stretches to share the spare space
        // on its line.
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
