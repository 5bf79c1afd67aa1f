package com.bravivio.clouderwork.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Grid that is as tall as all its rows, for use inside a scrolling parent.
 */
public class NonScrollGridView extends GridView {
    public NonScrollGridView(Context context) {
        this(context, null);
    }

    public NonScrollGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NonScrollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
