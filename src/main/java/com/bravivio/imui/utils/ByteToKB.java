package com.bravivio.imui.utils;

import java.util.Locale;

/**
 * File sizes for display: bytes in B, KB, MB or GB with two decimals above bytes.
 */
public class ByteToKB {

    public static String getPrintSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        double value = size / 1024.0;
        if (value < 1024) {
            return String.format(Locale.getDefault(), "%.2fKB", value);
        }
        value = value / 1024.0;
        if (value < 1024) {
            return String.format(Locale.getDefault(), "%.2fMB", value);
        }
        return String.format(Locale.getDefault(), "%.2fGB", value / 1024.0);
    }

    /**
     * True above 10 MB, the largest file the apps send or upload here.
     */
    public static boolean isGreater10M(long size) {
        return size > 10L * 1024L * 1024L;
    }
}
