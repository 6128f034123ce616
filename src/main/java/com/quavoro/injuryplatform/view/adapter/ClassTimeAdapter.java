/*
 * Binds one entry of a ranked course list: the top three ranks get a medal image in place of their
 * number, every other rank shows its number as text, and each row also shows the cover, title,
 * viewer, like and comment counts and the teacher. The rank comes from the entry's own row number,
 * not from its position in the adapter.
 */
package com.quavoro.injuryplatform.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.entity.ClassTimeEntity;
import com.quavoro.injuryplatform.utils.GlideUtils;

import java.util.List;

public class ClassTimeAdapter extends BaseQuickAdapter<ClassTimeEntity.EntitiesBean, BaseViewHolder> {



    public ClassTimeAdapter(List<ClassTimeEntity.EntitiesBean> data) {
        super(R.layout.item_class_time, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassTimeEntity.EntitiesBean item) {

        ImageView img_top = holder.getView(R.id.img_top);

        TextView tv_short_number=holder.getView(R.id.tv_short_number);

        int rowNumber=item.getRowNumber();
        tv_short_number.setText(rowNumber+"");

        // Each branch sets the visibility of both the image and the number, since a recycled row
        // from rank 1 bound to rank 7 would otherwise still show the medal; rank 7 falls to the
        // last branch, which shows "7" and hides the image, and so does a zero or negative row
        // number.
        if (rowNumber==1) {
            img_top.setVisibility(View.VISIBLE);
            img_top.setImageResource(R.mipmap.ic_one);
            tv_short_number.setVisibility(View.GONE);

        } else if (rowNumber==2) {
            img_top.setVisibility(View.VISIBLE);
            img_top.setImageResource(R.mipmap.ic_two);
            tv_short_number.setVisibility(View.GONE);

        } else  if (rowNumber==3) {
            img_top.setVisibility(View.VISIBLE);
            img_top.setImageResource(R.mipmap.ic_three);
            tv_short_number.setVisibility(View.GONE);
        }else {
            tv_short_number.setVisibility(View.VISIBLE);
            img_top.setVisibility(View.GONE);
        }





        ImageView img_user = holder.getView(R.id.img_user);

        GlideUtils.with(getContext(), item.getCoverUrl(), img_user);

        holder.setText(R.id.tv_name,""+item.getTitle());

        holder.setText(R.id.tv_browr,item.getWatchNumber()+"人观看");
        holder.setText(R.id.tv_zan,item.getTasgNumber()+"点赞");
        holder.setText(R.id.tv_comment,item.getCommentNumber()+"评论");
        holder.setText(R.id.tv_teacher,"讲师："+item.getTeacherName());


    }
}
