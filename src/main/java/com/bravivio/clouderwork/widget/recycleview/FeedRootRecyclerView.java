package com.bravivio.clouderwork.widget.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list of feeds whose rows hold horizontal lists: a drag that starts mostly sideways is
 * left to the row, only vertical drags scroll this list.
 */
public class FeedRootRecyclerView extends RecyclerView {
    private float startX;
    private float startY;
    public FeedRootRecyclerView(Context context) {
        this(context, null);
    }

    public FeedRootRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedRootRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            startX = e.getX();
            startY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(e.getX() - startX);
            float dy = Math.abs(e.getY() - startY);
            if (dx > ViewConfiguration.get(getContext()).getScaledTouchSlop() && dx > dy) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
