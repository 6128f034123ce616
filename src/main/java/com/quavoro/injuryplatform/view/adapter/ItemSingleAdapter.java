/*
 * Renders the answer options of a single-choice question as rows bound from QuestionOptionsDTO
 * entries. Styling depends on two facts read at bind time: whether the option's isSelect() is set,
 * and whether its id matches the id of the list's final entry. The rows show whatever isSelect()
 * flags the entities carry at the moment each row is bound.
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
 * 单选题
 */
public class ItemSingleAdapter extends BaseQuickAdapter<WenJuanDiaoChaDetailEntity.QuestionOptionsDTO, BaseViewHolder> {
    public ItemSingleAdapter(List<WenJuanDiaoChaDetailEntity.QuestionOptionsDTO> data) {
        super(R.layout.item_item_single, data);
    }


    /**
     * Selected options get the checked icon ic_question, tab_select_color text and a blue
     * background; unselected ones get ic_question_un, tab_color text and a white background.
     */
    @Override
    protected void convert(BaseViewHolder holder, WenJuanDiaoChaDetailEntity.QuestionOptionsDTO itemData) {

        holder.setText(R.id.tv_question, itemData.getName() + "");

        TextView tvQuestion = holder.getView(R.id.tv_question);

        ImageView imgState = holder.getView(R.id.img_statue);

        LinearLayout llQuestion = holder.getView(R.id.ll_qu);
        //最后一项使用不带底线的背景
        if (getData().get(getData().size() - 1).getId() == itemData.getId()) {
            // Reached by every option that shares the last entry's id; both branches here use the
            // _no background variants.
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
