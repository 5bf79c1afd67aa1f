package com.bravivio.clouderwork.utils;

import android.util.Log;

/**
 * Log日志打印工具类
 */
@Deprecated
public class LogUtils {
    /**
     * Both e and d check this on every call, and it always returns false.
     */
    public static boolean isDebug() {
        // build type of this build is "release", so logging stays off
        return "release".equals("debug");
    }

    public static void e(String tag, String msg) {
        if (isDebug()) {
            Log.e(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (isDebug()) {
            Log.d(tag, msg);
        }
    }
}
