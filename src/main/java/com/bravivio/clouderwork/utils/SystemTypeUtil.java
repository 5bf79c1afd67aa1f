package com.bravivio.clouderwork.utils;

/**
 * Name of the phone's system, as RomUtil tells it.
 */
public class SystemTypeUtil {
    public static String getSystem() {
        return RomUtil.getName();
    }
}
