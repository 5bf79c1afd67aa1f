package com.bravivio.im.utils;

/**
 * Guards against double taps: true when called again within 800 ms of the last accepted tap.
 */
public class FastClickUtils {
    private static final long MIN_DELAY = 800;
    private static long sLastClickTime;

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - sLastClickTime < MIN_DELAY) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
