package com.bravivio.clouderwork.utils;

import android.os.Build;

/**
 * Which vendor system the phone runs, from the manufacturer name.
 */
public class RomUtil {
    private static String manufacturer() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
    }

    public static boolean isEmui() {
        return manufacturer().contains("huawei") || manufacturer().contains("honor");
    }

    public static boolean isMiui() {
        return manufacturer().contains("xiaomi");
    }

    public static boolean isFlyme() {
        return manufacturer().contains("meizu");
    }

    public static boolean isVivo() {
        return manufacturer().contains("vivo");
    }

    public static boolean isOppo() {
        return manufacturer().contains("oppo");
    }

    /** System name: EMUI, MIUI, FLYME, VIVO, OPPO, or the manufacturer for others. */
    public static String getName() {
        if (isEmui()) {
            return "EMUI";
        } else if (isMiui()) {
            return "MIUI";
        } else if (isFlyme()) {
            return "FLYME";
        } else if (isVivo()) {
            return "VIVO";
        } else if (isOppo()) {
            return "OPPO";
        }
        return Build.MANUFACTURER;
    }

    /** Brand in Chinese: 华为, 小米, 魅族, vivo, OPPO; "" for others. */
    public static String getChineseName() {
        if (isEmui()) {
            return "华为";
        } else if (isMiui()) {
            return "小米";
        } else if (isFlyme()) {
            return "魅族";
        } else if (isVivo()) {
            return "vivo";
        } else if (isOppo()) {
            return "OPPO";
        }
        return "";
    }
}
