package com.bravivio.imsdk.utils;

import android.util.Log;

/**
 * Tagged logger: the tag is the simple name of the class it was made for.
 */
public class Logger {
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger(Class<?> clazz) {
        return new Logger(clazz.getSimpleName());
    }

    public void d(String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void i(String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void e(String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public void e(String subTag, String msg) {
        Log.e(tag, subTag + ": " + msg);
    }
}
