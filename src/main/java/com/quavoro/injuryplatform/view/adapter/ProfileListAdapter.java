/*
 * Shows the user's files as rows with collect, like and view counts, a type icon and a title. Both
 * the icon and the title come from the file name: the icon from substrings matched without regard
 * to case, and the title from the part before the first dot.
 */
package com.quavoro.injuryplatform.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.entity.ProFileEntity;

import java.util.List;

/**
 * 个人中心的 - 文件列表
 */
public class ProfileListAdapter extends BaseQuickAdapter<ProFileEntity, BaseViewHolder> {
    public ProfileListAdapter(List<ProFileEntity> data) {
        super(R.layout.item_profile_list, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, ProFileEntity itemData) {

        holder.setText(R.id.tv_collect, "收藏数" + itemData.getCollectNumber());
        holder.setText(R.id.tv_zan, "点赞数" + itemData.getTagsNumber());
        holder.setText(R.id.tv_brower, "浏览数" + itemData.getBrowseNumber());

        //获取name
        String name = itemData.getName();

        ImageView view = holder.getView(R.id.img_file_type);
        // A recycled row drops the previous file's icon; other types show none.
        view.setImageDrawable(null);

        //按文件扩展名显示图标
        if (name != null && name.trim().length() > 0 && name.contains(".")) {
            // Each test is a substring check, and the tests run in order: notes.pptx shows ic_ppt,
            // report.docx shows ic_word, and a name that contains both ppt and doc gets ic_ppt. A
            // name must contain a dot to be checked at all.
            if (name.toLowerCase().contains("ppt")) {
                view.setImageResource(R.mipmap.ic_ppt);
            } else if (name.toLowerCase().contains("doc")) {
                view.setImageResource(R.mipmap.ic_word);
            } else if (name.toLowerCase().contains("pdf")) {
                view.setImageResource(R.mipmap.ic_pdf);
            }

        }


        // Shows the text before the first dot, e.g. "report.v2.pdf" shows "report"; no name shows
        // an empty title.
        String[] split = name == null ? null : name.split("\\.");
        if (split != null && split.length > 0) {
            holder.setText(R.id.test, split[0] + "");
        } else {
            holder.setText(R.id.test, name);
        }

    }

}
