package com.quavoro.injuryplatform.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.entity.home.BinnerEntity;
import com.quavoro.injuryplatform.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner adapter that shows each banner entry's resource image full-item.
 */
public class HomeBannerAdapter extends BannerAdapter<BinnerEntity, RecyclerView.ViewHolder> {

    private final Context context;

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Every holder is an ImageTitleHolder, which is what lets onBindView cast without a check.
        return new ImageTitleHolder(LayoutInflater.from(context).inflate(R.layout.item_home_banner, parent, false));
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, BinnerEntity data, int position, int size) {
        ImageTitleHolder imageTitleHolder = (ImageTitleHolder) holder;
        // Appending "" passes the text "null" for a missing URL instead of a null reference.
        GlideUtils.with(context, data.getResourceUrl() + "", imageTitleHolder.imageView);
    }

    public HomeBannerAdapter(List<BinnerEntity> mData, Context context) {
        super(mData);
        // The context is kept for inflating item views and loading images.
        this.context = context;
    }

    // 轮播图条目的ViewHolder
    public static class ImageTitleHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageTitleHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
        }
    }
}
