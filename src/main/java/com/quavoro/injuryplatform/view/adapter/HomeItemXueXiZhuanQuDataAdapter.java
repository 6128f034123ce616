/*
 * Binds one learning-zone card. It uses the same layout as the course cards, but loads its image
 * from getCoverUrl and fills the title, the progress bar and the label from its own entity.
 */
package com.quavoro.injuryplatform.view.adapter;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.entity.home.HomeXueXiZhuanQuEntity;
import com.quavoro.injuryplatform.utils.GlideUtils;

import java.util.List;

//首页-学习专区数据
public class HomeItemXueXiZhuanQuDataAdapter extends BaseQuickAdapter<HomeXueXiZhuanQuEntity.EntitiesDTO, BaseViewHolder> {
    public HomeItemXueXiZhuanQuDataAdapter(List<HomeXueXiZhuanQuEntity.EntitiesDTO> data) {
        super(R.layout.item_home_item_data, data);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeXueXiZhuanQuEntity.EntitiesDTO item) {
        // The empty-string prefix turns the title into text even when it is null.
        helper.setText(R.id.tv_item, "" + item.getTitle  ());

        ImageFilterView imgFirst = helper.getView(R.id.img_filter_item);
        GlideUtils.with(getContext(),item.getCoverUrl() ,imgFirst);

        ProgressBar pbTestProcess = helper.getView(R.id.pbTestProcess);
        // The bar and the label share one value, so a progress of 75 sets the bar to 75 and the
        // label ends with 75%.
        pbTestProcess.setProgress(item.getProgress());
        helper.setText(R.id.tv_progress,"已学习："+item.getProgress()+"%");
    }
}
