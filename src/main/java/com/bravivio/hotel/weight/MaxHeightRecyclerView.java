/*
 * RecyclerView whose height never exceeds a maximum taken from android:maxHeight in XML or from
 * setMaxHeight. Without either it stays uncapped at Integer.MAX_VALUE.
 */
package com.bravivio.hotel.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义最大高度的RecyclerView
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
        mMaxHeight = Integer.MAX_VALUE;
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaxHeight = Integer.MAX_VALUE;
        init(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mMaxHeight = Integer.MAX_VALUE;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
            // A missing attribute keeps the Integer.MAX_VALUE default.
            mMaxHeight = a.getDimensionPixelSize(0, Integer.MAX_VALUE);
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height spec is replaced by AT_MOST mMaxHeight, so the list wraps its
        // content up to the cap and an exact height from the parent is not applied.
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(mMaxHeight, View.MeasureSpec.AT_MOST));
    }

    public void setMaxHeight(int height) {
        mMaxHeight = height;
        // requestLayout makes the next measure pass use the new cap.
        requestLayout();
    }
}
