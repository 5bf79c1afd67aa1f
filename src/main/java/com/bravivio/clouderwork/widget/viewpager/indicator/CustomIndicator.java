/*
 * Adds nothing to CirclePageIndicator: its three constructors chain to the parent's, so it
 * measures, draws and tracks pages the same way under its own class name.
 */
package com.bravivio.clouderwork.widget.viewpager.indicator;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Page dots of the share screen; see CirclePageIndicator.
 */
public class CustomIndicator extends CirclePageIndicator {
    public CustomIndicator(Context context) {
        this(context, null);
    }

    public CustomIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
