/*
 * Sets per-item gaps for a grid. Without includeEdge it defers to the parent divider decoration,
 * which is built with the same spacing; with includeEdge every cell gets equal inner gaps and full
 * outer margins.
 */
package com.bravivio.im.recycleview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.widget.recycleview.DividerGridItemDecoration;

/**
 * Even gaps (px) between the cells of a grid of spanCount columns; with includeEdge the outer
 * edges get the same gap too.
 */
public class GridSpacingItemDecoration extends DividerGridItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spacing);
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!includeEdge) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        // Items being removed or not yet placed have no adapter position (-1) and get no offset.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // Example with spanCount 3 and spacing 30: columns 0, 1 and 2 get left 30, 20, 10 and
        // right 10, 20, 30, so each inner gap is 10+20 = 30 and each outer edge is 30.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        // Only the first row gets a top gap; every row gets a bottom gap, which also spaces it
        // from the next row.
        if (position < spanCount) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
