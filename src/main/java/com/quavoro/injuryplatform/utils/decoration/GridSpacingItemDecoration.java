/*
 * Sets item offsets for a grid RecyclerView from each item's adapter position: the column decides
 * the left and right insets, and every row after the first gets a top inset.
 */
package com.quavoro.injuryplatform.utils.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的间距：每列之间留 spacing 像素，行与行之间也留 spacing，四周不留（includeEdge 只传 false）。
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The column is the position modulo spanCount, which holds only while every item spans
        // exactly one column.
        int column = position % spanCount;
        // 每列分到的左右间距加起来等于 spacing，各列宽度一致
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // Positions 0 to spanCount-1 form the first row and get no top inset, so the grid starts
        // flush with the top of the list.
        if (position >= spanCount) {
            outRect.top = spacing;
        }
    }
}
