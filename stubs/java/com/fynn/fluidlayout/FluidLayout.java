package com.fynn.fluidlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Stand-in for FluidLayout (com.fynn.fluidlayout): lays its children out left to right and wraps
 * to a new line when a line is full, using the served FlexboxLayout with wrapping on.
 */
public class FluidLayout extends FlexboxLayout {

    public FluidLayout(Context context) {
        this(context, null);
    }

    public FluidLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FluidLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFlexWrap(FlexWrap.WRAP);
    }

    public static class LayoutParams extends FlexboxLayout.LayoutParams {

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
