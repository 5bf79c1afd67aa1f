package com.bravivio.clouderwork.widget.recycleview;

import android.content.Context;
import android.graphics.Color;

/**
 * Thin grey line under every item of a list, the last one too.
 */
public class DividerItemBottomDecoration extends DividerItemDecoration {
    public DividerItemBottomDecoration(Context context) {
        super(context, VERTICAL, Color.parseColor("#F0F0F0"),
                Math.max(1, (int) context.getResources().getDisplayMetrics().density), true);
    }
}
