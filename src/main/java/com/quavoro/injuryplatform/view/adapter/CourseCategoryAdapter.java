/*
 * Binds one course category as a title plus a nested, wrapping grid of child categories that the
 * user can toggle. Each bind builds a fresh FlexboxLayoutManager and FlexboxNewPopupAdapter for
 * the row's inner RecyclerView. Selection is stored on the child objects through setSelect, so it
 * is read back from them rather than kept in either adapter.
 */
package com.quavoro.injuryplatform.view.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.entity.CourseCategoryBean;

import java.util.List;

public class CourseCategoryAdapter extends BaseQuickAdapter<CourseCategoryBean, BaseViewHolder> {

    public CourseCategoryAdapter(List<CourseCategoryBean> data) {
        super(R.layout.class_popu_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseCategoryBean item) {
        holder.setText(R.id.tv_item_title, "" + item.getName());
        RecyclerView recyclerView = holder.getView(R.id.rcv_select);
        // Children are laid out along a row and wrap onto new lines, packed toward the start of
        // each line.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(layoutManager);
        List<CourseCategoryBean.ChildsDTO> childs = item.getChilds();
        FlexboxNewPopupAdapter childAdapter = new FlexboxNewPopupAdapter(childs);
        childAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Reads the child from the adapter that was clicked, so index i refers to the
                // inner child list, not to the category list.
                List<?> children = baseQuickAdapter.getData();
                CourseCategoryBean.ChildsDTO child = (CourseCategoryBean.ChildsDTO) children.get(i);
                // Tapping flips the flag, so a second tap on the same child deselects it; the
                // whole inner list is then redrawn to show the new state.
                child.setSelect(!child.isSelect());
                baseQuickAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(childAdapter);

    }
}
