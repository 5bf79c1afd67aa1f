/*
 * Reserves space under every item except the adapter's last and draws a filled line there, inset
 * horizontally. getItemOffsets and onDraw use the same isLast test, so the reserved space and the
 * line go together.
 */
package com.bravivio.hotel.weight;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Line under every item of a list but the last, inset by paddingLeft and paddingRight (px), of
 * the given colour and height (dp).
 */
public class CommonUnderlineDecoration extends RecyclerView.ItemDecoration {
    private final int paddingLeft;
    private final int paddingRight;
    private final float height;
    private final Paint paint = new Paint();

    public CommonUnderlineDecoration(int paddingLeft, int paddingRight, int color, float heightDp) {
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        // Height is at least 1 px: 0.5 dp at density 1.5 gives 0.75 px, raised to 1.
        this.height = Math.max(1f, heightDp * Resources.getSystem().getDisplayMetrics().density);
        paint.setColor(color);
    }

    private boolean isLast(View view, RecyclerView parent) {
        // With no adapter the count is 0, so only a view whose position is -1 counts as last.
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        return parent.getChildAdapterPosition(view) == count - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!isLast(view, parent)) {
            // Rounded up so a fractional line fits wholly in the gap: 1.5 px reserves 2.
            outRect.bottom = (int) Math.ceil(height);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isLast(child, parent)) {
                c.drawRect(child.getLeft() + paddingLeft, child.getBottom(), child.getRight() - paddingRight,
                        child.getBottom() + height, paint);
            }
        }
    }
}
