package com.bravivio.imui.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small key/value cache kept on disk across launches (developer switches and the like).
 */
public class CacheDiskUtils {
    private static final String NAME = "cache_disk";
    private static CacheDiskUtils sInstance;
    private SharedPreferences mPreferences;

    public static synchronized CacheDiskUtils getInstance() {
        if (sInstance == null) {
            sInstance = new CacheDiskUtils();
        }
        return sInstance;
    }

    public static void init(Context context) {
        getInstance().mPreferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private SharedPreferences prefs() {
        if (mPreferences == null) {
            init(com.blankj.utilcode.util.Utils.getApp());
        }
        return mPreferences;
    }

    public void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return prefs().getString(key, null);
    }
}
