package com.bravivio.clouderwork.view.workconsole;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class IntegralRankView extends LinearLayout {
    public IntegralRankView(Context context) {
        this(context, null);
    }

    public IntegralRankView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntegralRankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
