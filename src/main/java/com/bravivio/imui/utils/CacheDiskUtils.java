/*
 * A lazily created singleton wraps one private SharedPreferences file, with optional per-key
 * expiry. An expiring value keeps its deadline, in epoch milliseconds, under a companion key.
 * Reads check that deadline and delete both keys once it has passed. The preferences come from
 * init, or are fetched on first use from the application the utilcode Utils holds.
 */
package com.bravivio.imui.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small key/value cache kept on disk across launches (developer switches and the like).
 */
public class CacheDiskUtils {
    private static final String NAME = "cache_disk";
    /**
     * The companion key is key + EXPIRE, and its long value is the deadline in milliseconds.
     */
    private static final String EXPIRE = "#expire";
    private static CacheDiskUtils sInstance;
    private SharedPreferences mPreferences;

    public static synchronized CacheDiskUtils getInstance() {
        if (sInstance == null) {
            sInstance = new CacheDiskUtils();
        }
        return sInstance;
    }

    public static void init(Context context) {
        // Holding the application context keeps the preferences from being tied to an activity.
        getInstance().mPreferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private SharedPreferences prefs() {
        if (mPreferences == null) {
            init(com.blankj.utilcode.util.Utils.getApp());
        }
        return mPreferences;
    }

    public void put(String key, String value) {
        // Removing the companion key makes a value stored without saveTime never expire, even if
        // the key expired before.
        prefs().edit().putString(key, value).remove(key + EXPIRE).apply();
    }

    /** Keeps the value for saveTime seconds; after that it reads as absent. */
    public void put(String key, String value, int saveTime) {
        // The 1000L keeps the multiply in long. For saveTime 60 the deadline is now plus 60000 ms.
        prefs().edit().putString(key, value).putLong(key + EXPIRE, System.currentTimeMillis() + saveTime * 1000L).apply();
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        // A deadline of 0 means no expiry was stored. Expired entries are removed lazily, only
        // when read.
        long deadline = prefs().getLong(key + EXPIRE, 0);
        if (deadline != 0 && System.currentTimeMillis() > deadline) {
            prefs().edit().remove(key).remove(key + EXPIRE).apply();
            return defaultValue;
        }
        return prefs().getString(key, defaultValue);
    }
}
