package com.quavoro.injuryplatform.view.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.entity.FavoritesProfileEntity;

import java.util.List;

/**
 * One row per favourited file: counts, a file-type icon worked out from the name, and the name
 * before its first dot as the title.
 */
public class FavoritesProfileListAdapter extends BaseQuickAdapter<FavoritesProfileEntity.EntitiesDTO, BaseViewHolder> {
    public FavoritesProfileListAdapter(List<FavoritesProfileEntity.EntitiesDTO> list) {
        super(R.layout.item_profile_list, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FavoritesProfileEntity.EntitiesDTO item) {

        helper.setText(R.id.tv_collect, "收藏数：" + item.getCollectNumber());
        helper.setText(R.id.tv_zan, "点赞数：" + item.getTagsNumber());
        helper.setText(R.id.tv_brower, "浏览数：" + item.getBrowseNumber());
        // 一、判断文件类型

        String fileName = item.getName();
        ImageView imgFileType = helper.getView(R.id.img_file_type);
        // A recycled row may still hold the last file's icon; a name of no known type shows none.
        imgFileType.setImageDrawable(null);

        // A null or blank name skips the icon step entirely.
        if (fileName != null && fileName.trim().length() > 0) {
            if (fileName.contains(".")) {
                // The first match wins and substrings count, so "a.pptx" gets the ppt icon and
                // "a.docx" the word icon. A name matching none of the three shows no icon.
                if (fileName.toLowerCase().contains("ppt")) {
                    imgFileType.setImageResource(R.mipmap.ic_ppt);

                } else if (fileName.toLowerCase().contains("doc")) {
                    imgFileType.setImageResource(R.mipmap.ic_word);


                } else if (fileName.toLowerCase().contains("pdf")) {
                    imgFileType.setImageResource(R.mipmap.ic_pdf);

                }
            }
        }

        // split takes a regex, so "\\." splits on each literal dot. For example, "plan.v2.pdf"
        // gives "plan".
        String[] nameParts = fileName != null ? fileName.split("\\.") : null;

        // A name with no dot yields itself as the single segment. A null name falls through to
        // setText(null).
        if (nameParts != null && nameParts.length > 0)
            helper.setText(R.id.test, "" + nameParts[0]);
        else
            helper.setText(R.id.test, fileName);
    }


}
