/*
 * Reserves a gap after each item with getItemOffsets, and onDraw then fills that same gap with the
 * colour. Both use hasDivider, so the reserved space and the painted space always agree.
 */
package com.bravivio.clouderwork.widget.recycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Coloured divider of the given height (px) between the items of a list: under each item for
 * VERTICAL lists, to the right of each for HORIZONTAL ones. The last item gets none unless
 * drawLast is set.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private final Paint paint = new Paint();
    private final int orientation;
    private final int size;
    private final boolean drawLast;

    /**
     * The short forms default to VERTICAL with no divider after the last item.
     */
    public DividerItemDecoration(Context context, int color, int size) {
        this(context, VERTICAL, color, size, false);
    }

    public DividerItemDecoration(Context context, int orientation, int color, int size) {
        this(context, orientation, color, size, false);
    }

    public DividerItemDecoration(Context context, int orientation, int color, int size, boolean drawLast) {
        this.orientation = orientation;
        this.size = size;
        this.drawLast = drawLast;
        paint.setColor(color);
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Every item except the last gets a divider, and drawLast extends it to the last one too.
        // Without an adapter, the count is 0 and only drawLast adds dividers.
        return drawLast || position < count - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            return;
        }
        if (orientation == VERTICAL) {
            // The offset reserves the strip that onDraw paints: below the item for VERTICAL, to
            // its right otherwise.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            if (orientation == VERTICAL) {
                // The rectangle lies just outside the child's bounds, inside the space reserved by
                // getItemOffsets.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
