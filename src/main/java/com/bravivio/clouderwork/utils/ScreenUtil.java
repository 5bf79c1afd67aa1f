package com.bravivio.clouderwork.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Screen sizes and dp/px conversion. instance(context) must have run once before the other
 * calls; the application does it at start.
 */
public class ScreenUtil {
    private static DisplayMetrics metrics;
    private static int statusBarHeight;

    private static final ScreenUtil INSTANCE = new ScreenUtil();

    private ScreenUtil() {
    }

    public ScreenUtil(Context context) {
        instance(context);
    }

    /**
     * Returns the one ScreenUtil, so callers can chain, e.g. instance(context).dip2px(6).
     */
    public static ScreenUtil instance(Context context) {
        metrics = context.getResources().getDisplayMetrics();
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        return INSTANCE;
    }

    public static int dip2px(float dpValue) {
        return (int) (dpValue * metrics.density + 0.5f);
    }

    public static int px2dip(float pxValue) {
        return (int) (pxValue / metrics.density + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics.widthPixels;
    }

    public static int getScreenHeight() {
        return metrics.heightPixels;
    }

    /** Height of the screen above the app's window: the status bar. */
    public int getScreenHeight1() {
        return statusBarHeight;
    }

    public static int getStatusBarHeight(Context context) {
        instance(context);
        return statusBarHeight;
    }

    /** Height the view has after measuring with no limit. */
    public static int getViewHeight(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }
}
