package com.bravivio.tt.retrofit.utils;

/**
 * Switch of the debug screen for the HTTP inspector (Chuck) notification. The inspector is not
 * part of this build, so both calls do nothing.
 */
public class ChuckUtils {

    public static void showNotification() {
    }

    public static void closeNotification() {
    }
}
