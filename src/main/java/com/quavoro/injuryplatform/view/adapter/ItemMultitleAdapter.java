/*
 * Renders the answer options of a multiple-choice question, one row per QuestionOptionsDTO from
 * WenJuanDiaoChaDetailEntity. Each bind reads two facts: the option's isSelect() flag, and whether
 * its id matches the id of the list's final entry. Together these choose an icon, a text colour
 * and a background from four combinations. A row shows a new isSelect() value only when the
 * adapter binds it again.
 */
package com.quavoro.injuryplatform.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.entity.WenJuanDiaoChaDetailEntity;

import java.util.List;

/**
 * 多选题
 */
public class ItemMultitleAdapter extends BaseQuickAdapter<WenJuanDiaoChaDetailEntity.QuestionOptionsDTO, BaseViewHolder> {
    public ItemMultitleAdapter(List<WenJuanDiaoChaDetailEntity.QuestionOptionsDTO> data) {
        super(R.layout.item_item_multitle, data);
    }


    /**
     * Every branch below sets the icon, the colour and the background together, so a recycled row
     * never keeps the styling of an option shown in it before.
     */
    @Override
    protected void convert(BaseViewHolder holder, WenJuanDiaoChaDetailEntity.QuestionOptionsDTO itemData) {

        holder.setText(R.id.tv_question, itemData.getName() + "");
        TextView tvQuestion = holder.getView(R.id.tv_question);
        ImageView imgState = holder.getView(R.id.img_statue);
        LinearLayout llQuestion = holder.getView(R.id.ll_qu);

        //最后一项使用不带底线的背景
        if (getData().get(getData().size() - 1).getId() == itemData.getId()) {
            // The last row is found by id, not by position: any option whose getId() matches the
            // final entry's id takes this branch.
            if (itemData.isSelect()) {
                imgState.setImageResource(R.mipmap.ic_question);
                tvQuestion.setTextColor(getContext().getResources().getColor(R.color.tab_select_color));
                llQuestion.setBackgroundResource(R.drawable.shape_bottom_line_blue_no);
            } else {
                imgState.setImageResource(R.mipmap.ic_question_un);
                llQuestion.setBackgroundResource(R.drawable.shape_bottom_line_white_no);
                tvQuestion.setTextColor(getContext().getResources().getColor(R.color.tab_color));
            }
        } else {
            if (itemData.isSelect()) {
                imgState.setImageResource(R.mipmap.ic_question);
                tvQuestion.setTextColor(getContext().getResources().getColor(R.color.tab_select_color));
                llQuestion.setBackgroundResource(R.drawable.shape_bottom_line_blue);
            } else {
                imgState.setImageResource(R.mipmap.ic_question_un);
                tvQuestion.setTextColor(getContext().getResources().getColor(R.color.tab_color));
                llQuestion.setBackgroundResource(R.drawable.shape_bottom_line_white);
            }
        }

    }

}
