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
import com.quavoro.injuryplatform.entity.TeacherBean;

import java.util.List;

/**
 * Teacher tags on the newer flexbox layout. The selected teacher is blue and the others are grey.
 */
public class FlexboxNewTeacherAdapter extends BaseQuickAdapter<TeacherBean, BaseViewHolder> {
    public FlexboxNewTeacherAdapter(List<TeacherBean> list) {
        super(R.layout.item_flexbox_text_new, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TeacherBean item) {
        TextView tvName = helper.getView(R.id.tv_title);
        tvName.setText("" + item.getName());
        // Each branch writes both text colour and background, so reused views show only this
        // teacher's state.
        if (item.isSelect()) {
            tvName.setTextColor(getContext().getResources().getColor(R.color.white));
            tvName.setBackgroundResource(R.drawable.shape_rec_4_layout_blue);
        } else {
            tvName.setTextColor(getContext().getResources().getColor(R.color.tab_color));
            tvName.setBackgroundResource(R.drawable.shape_rec_4_layout_gray);
        }

        // The cast happens only after the instanceof test, so another layout manager leaves the
        // params alone. Setting grow to 1 spreads the free line space across the tags.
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
