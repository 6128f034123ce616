/*
 * Binds a plain course list row: title, teacher, view, favorite and like counts, and a cover image
 * loaded through GlideUtils into an ImageFilterView. It shows the same fields as the
 * browsed-course row but without a date or a button label.
 */
package com.quavoro.injuryplatform.view.adapter;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.entity.ClassListBean;
import com.quavoro.injuryplatform.utils.GlideUtils;

import java.util.List;

public class ClassListAdapter extends BaseQuickAdapter<ClassListBean.EntitiesBean, BaseViewHolder> {



    public ClassListAdapter(List<ClassListBean.EntitiesBean> data) {
        super(R.layout.item_class_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassListBean.EntitiesBean item) {

        // A null title appears as the text "null" because it is concatenated with "".
        holder.setText(R.id.test, item.getTitle() + "");
        holder.setText(R.id.tv_teacher, "讲师：" + item.getTeacherName());
        holder.setText(R.id.tv_brower, item.getWatchNumber() + "浏览");
        holder.setText(R.id.tv_collect, item.getCollectNumber() + "收藏");
        holder.setText(R.id.tv_zan, item.getTasgNumber() + "点赞");

        ImageFilterView imgView = holder.getView(R.id.img);

        GlideUtils.with(getContext(), item.getCoverUrl(), imgView);


    }
}
