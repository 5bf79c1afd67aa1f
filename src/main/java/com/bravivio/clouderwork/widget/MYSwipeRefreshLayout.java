package com.bravivio.clouderwork.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pull-to-refresh that leaves mostly horizontal drags (banners, pagers) to its children.
 */
public class MYSwipeRefreshLayout extends VerticalSwipeRefreshLayout {
    public MYSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public MYSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
