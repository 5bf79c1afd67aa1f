/*
 * Reads display size and status-bar height in pixels from a Context's resources, and briefly wakes
 * a dark screen through a PowerManager wake lock.
 */
package com.bravivio.imui.utils;

import android.content.Context;
import android.os.PowerManager;

public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier gives 0 when the platform has no such dimen, so the height then falls back
        // to 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Turns the screen on for a moment (incoming call or message while the screen is off).
     */
    public static void wakeUpAndUnlock(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm == null || pm.isInteractive()) return;
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP
                | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "imui:wakeup");
        // The lock is never released here; the 10-second timeout ends it, and
        // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired.
        wl.acquire(10 * 1000L);
    }
}
