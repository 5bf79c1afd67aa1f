/*
 * Holds one static flag, false at start, marking whether a call is in progress.
 */
package com.bravivio.im.utils;

public class OnCallingUtils {
    private static boolean isOnCalling = false;

    public static boolean isIsOnCalling() {
        return isOnCalling;
    }

    public static void setIsOnCalling(boolean isOnCalling) {
        OnCallingUtils.isOnCalling = isOnCalling;
    }
}
