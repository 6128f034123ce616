package com.quavoro.injuryplatform.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.entity.SearchDetail;
import com.quavoro.injuryplatform.utils.GlideUtils;

import java.util.List;

/**
 * Grid of search-detail images for an AdapterView, reusing rows through a tag-held ViewHolder.
 */
public class GridAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<SearchDetail.DetailsDTO> list;


    public GridAdapter(List<SearchDetail.DetailsDTO> list, Context context) {
        this.list = list;
        this.mContext = context;

    }

    @Override
    public int getCount() {
        // A null list reports zero items, so the AdapterView asks for no views and getView never
        // reads the null list.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift when items are inserted or removed and are not
        // stable.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            // Inflating with a null parent ignores the layout params of the item root. The holder
            // is stored as the tag so reuse skips findViewById.
            view = View.inflate(mContext, R.layout.gridview_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
            // 以后每次使用的时候就不用再查找
        }
        SearchDetail.DetailsDTO detailsDTO = list.get(position);
        // The image is reloaded on every call, replacing whatever a reused view last showed.
        GlideUtils.with(mContext, detailsDTO.getFileUrl(), holder.mImageView);
        return view;
    }

    static class ViewHolder {
        View mView;
        ImageView mImageView;

        ViewHolder(View view) {
            mView = view;
            mImageView = view.findViewById(R.id.img);
        }

    }
}
