/*
 * Static helpers for three developer flags kept in the CacheDiskUtils disk cache under the keys
 * developer_log, location_log and developer_mode. Each flag is stored as "open" when on and as an
 * empty string when off. Readers compare the stored value with "open", so a missing key or any
 * other value reads as off. isDeveloperClick detects six quick taps and turns developer mode on.
 */
package com.bravivio.tt.debug;

import android.os.SystemClock;

import com.bravivio.imui.utils.CacheDiskUtils;

public class DeveloperUtils {


    /**
     * Holds the times of the last six taps, oldest at index 0. Every slot starts at zero, and the
     * array is static and shared by all callers with no locking.
     */
    private static long[] mHits = new long[6];
    private static final int ClICK_COUNTS = 6;
    private static final int CLICK_DURATION = 1000;

    // 在 CLICK_DURATION 毫秒内连续点击 6 次时开启开发者模式
    public static boolean isDeveloperClick() {
        //数组从第二位到最后一位全部左移一位
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        //获得当前系统已经启动的时间
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        // Example: taps at uptimes 10000, 10150 and so on up to 10750 leave mHits[0] at 10000.
        // Since 10000 > 10750 - 1000 = 9750, the call returns true. If the first tap had been at
        // 9700, it would return false. The array is not cleared on success, so a seventh quick tap
        // also returns true.
        if (mHits[0] > (SystemClock.uptimeMillis() - CLICK_DURATION)) {
            saveDeveloperMode(true);
            return true;
        }
        return false;
    }

    public static boolean isOpenLogger() {
        String developer_log = CacheDiskUtils.getInstance().getString("developer_log");
        if ("open".equals(developer_log)) {
            return true;
        }
        return false;
    }

    public static boolean isOpenLocationLogger() {
        String location_log = CacheDiskUtils.getInstance().getString("location_log");
        if ("open".equals(location_log)) {
            return true;
        }
        return false;
    }


    public static void saveLocationOpen(boolean value) {
        // Turning a flag off stores "" rather than removing the key, and the readers treat that as
        // off.
        CacheDiskUtils.getInstance().put("location_log", value ? "open" : "");
    }

    public static void saveLoggerOpen(boolean value) {
        CacheDiskUtils.getInstance().put("developer_log", value ? "open" : "");
    }

    public static boolean isOpenDeveloper() {
        String developer_mode = CacheDiskUtils.getInstance().getString("developer_mode");
        if ("open".equals(developer_mode)) {
            return true;
        }
        return false;
    }

    public static void saveDeveloperMode(boolean value) {
        CacheDiskUtils.getInstance().put("developer_mode", value ? "open" : "");
    }
}
