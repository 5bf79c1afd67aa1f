/*
 * Splits the gap between columns so that every cell gives up the same total width, and puts the
 * gap above every row after the first.
 */
package com.bravivio.clouderwork.widget.recycleview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps (px) between the cells of a grid, none at its outer edges.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public DividerGridItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A non-grid layout manager counts as a single column.
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // With a space of 30 and 3 columns, the left/right pairs are 0/20, 10/10 and 20/0, so each
        // inner gap is 30.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        // The top gap goes on every row after the first. Rows are counted on the assumption that
        // each item takes one span.
        if (position >= spanCount) {
            outRect.top = space;
        }
    }
}
