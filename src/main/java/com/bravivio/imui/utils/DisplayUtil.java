/*
 * Converts between dp, sp and pixels with the current display metrics. Each result is rounded to
 * the nearest int.
 */
package com.bravivio.imui.utils;

import android.content.Context;

public class DisplayUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values. For example, 10dp at density 2.75
        // gives 27.5+0.5, which is 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity follows the user's font-size setting, unlike density.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
