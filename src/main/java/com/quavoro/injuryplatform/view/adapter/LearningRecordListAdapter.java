/*
 * Shows learning-record entries as cards with title, teacher, view, collect and like counts, cover
 * image and creation date. The type value passed to the constructor decides the label on each
 * row's button. That button is registered as a child-click view, so the hosting screen receives
 * its taps through the adapter's child-click listener.
 */
package com.quavoro.injuryplatform.view.adapter;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.entity.LearningRecordEntity;
import com.quavoro.injuryplatform.utils.GlideUtils;

import java.util.List;

/**
 * 学习记录列表
 */
public class LearningRecordListAdapter extends BaseQuickAdapter<LearningRecordEntity.EntitiesDTO, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime; a value of 1 gives the 继续学习 label and any other value
     * gives 重新学习.
     */
    private final int type;

    public LearningRecordListAdapter(List<LearningRecordEntity.EntitiesDTO> data, int type) {
        super(R.layout.item_lieaning_record_list,data);
        this.type = type;


        addChildClickViewIds(R.id.tv_btn_name);


    }





    @Override
    protected void convert(BaseViewHolder holder, LearningRecordEntity.EntitiesDTO itemData) {

        holder.setText(R.id.test,itemData.getTitle()+"");

        holder.setText(R.id.tv_teacher,"讲师："+itemData.getTeacherName());
        holder.setText(R.id.tv_brower,itemData.getWatchNumber()+"浏览");
        holder.setText(R.id.tv_collect,itemData.getCollectNumber()+"收藏");
        holder.setText(R.id.tv_zan,itemData.getTasgNumber()+"点赞");

        ImageFilterView imageFilterView = holder.getView(R.id.img);
        //加载封面图片
        GlideUtils.with(getContext(), itemData.getCoverUrl(), imageFilterView);


        String creationTime = itemData.getCreationTime();
        String creationDate = "";
        //只显示日期部分
        if (creationTime != null && creationTime.contains("T")) {
            // Keeps the text before the first T, so a value shaped yyyy-MM-ddTHH:mm:ss shows as
            // yyyy-MM-dd; a null value or one without a T leaves the date empty.
            String[] strings = creationTime.split("T");
            creationDate = strings[0];
        }
        holder.setText(R.id.tv_time,creationDate);

        if(type ==1){
            holder.setText(R.id.tv_btn_name,"继续学习");
        }else{
            holder.setText(R.id.tv_btn_name,"重新学习");
        }



    }

}
