package com.bravivio.clouderwork.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pull-to-refresh of the job list that leaves mostly horizontal drags to the pages and banners inside it.
 */
public class JobSwipeRefreshLayout extends VerticalSwipeRefreshLayout {
    public JobSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public JobSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
