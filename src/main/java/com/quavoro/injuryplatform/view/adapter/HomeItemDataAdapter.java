/*
 * Binds one course card in a home course grid: the title, the image loaded through GlideUtils, and
 * a progress bar with a text label.
 */
package com.quavoro.injuryplatform.view.adapter;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.entity.home.HomeClassData;
import com.quavoro.injuryplatform.utils.GlideUtils;

import java.util.List;

//首页-数据
public class HomeItemDataAdapter extends BaseQuickAdapter<HomeClassData.CategoriesDTO.CourcesDTO, BaseViewHolder> {
    public HomeItemDataAdapter(List<HomeClassData.CategoriesDTO.CourcesDTO> data) {
        super(R.layout.item_home_item_data, data);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeClassData.CategoriesDTO.CourcesDTO item) {
        // Concatenating with an empty string passes the title on as text even when it is null.
        helper.setText(R.id.tv_item, "" + item.getTitle  ());

        ImageFilterView imgFirst = helper.getView(R.id.img_filter_item);
        GlideUtils.with(getContext(),item.getImgUrl() ,imgFirst);

        ProgressBar pbTestProcess = helper.getView(R.id.pbTestProcess);
        // The same value feeds the bar and the label, so a progress of 40 sets the bar to 40 and
        // shows 40 after the label prefix.
        pbTestProcess.setProgress(item.getProgress());
        helper.setText(R.id.tv_progress,"已学习："+item.getProgress()+"%");
    }
}
