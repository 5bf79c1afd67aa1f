package com.bravivio.hotel.utils;

import android.app.Activity;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Status bar setups.
 */
public class StatusBarUtils {
    /** Hides the status bar so the page covers the whole screen. */
    public static void setFullScreen(Activity activity) {
        ImmersionBar.with(activity).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
    }
}
