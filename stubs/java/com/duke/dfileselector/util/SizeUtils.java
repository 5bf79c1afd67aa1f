package com.duke.dfileselector.util;

import android.content.Context;

/**
 * Stand-in for DFileSelector's SizeUtils: dp to pixels for the context's screen.
 */
public final class SizeUtils {

    private SizeUtils() {
    }

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
