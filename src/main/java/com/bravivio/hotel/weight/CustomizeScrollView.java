/*
 * Horizontal scroll view that forwards each scroll position change to at most one listener, after
 * the superclass has handled it.
 */
package com.bravivio.hotel.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView that reports every scroll, so the columns of a sheet's header and rows
 * can be kept in step.
 */
public class CustomizeScrollView extends HorizontalScrollView {
    private OnScrollViewListener viewListener;

    public CustomizeScrollView(Context context) {
        this(context, null);
    }

    public CustomizeScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomizeScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A new listener replaces the previous one; passing null stops the reports.
     */
    public void setViewListener(OnScrollViewListener viewListener) {
        this.viewListener = viewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // l and t are the new horizontal and vertical scroll offsets, oldl and oldt the previous
        // ones, passed on unchanged.
        if (viewListener != null) {
            viewListener.onScroll(l, t, oldl, oldt);
        }
    }

    public interface OnScrollViewListener {
        void onScroll(int l, int t, int oldl, int oldt);
    }
}
