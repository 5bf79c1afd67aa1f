package com.bravivio.hotel.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll view of a page with a map chart: while a child has asked to keep the touch (the map
 * being dragged or tapped), the page does not take it over.
 */
public class MapScrollView extends NestedScrollView {
    private boolean childHoldsTouch;

    public MapScrollView(Context context) {
        this(context, null);
    }

    public MapScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        childHoldsTouch = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            childHoldsTouch = false;
        }
        return !childHoldsTouch && super.onInterceptTouchEvent(ev);
    }
}
