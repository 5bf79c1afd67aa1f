package com.bravivio.clouderwork.widget.job;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Title bar row of the job page; its children (title, search, filters) sit side by side, centred
 * vertically.
 */
public class JobTitleBar extends LinearLayout {
    public JobTitleBar(Context context) {
        this(context, null);
    }

    public JobTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JobTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(android.view.Gravity.CENTER_VERTICAL);
    }
}
