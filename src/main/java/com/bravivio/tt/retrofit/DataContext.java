/*
 * Keeps one shared holder for a Context. initialize must run before getsInstance, which returns
 * null until then.
 */
package com.bravivio.tt.retrofit;

import android.content.Context;

public class DataContext {
    private static DataContext sInstance;
    private final Context mContext;

    public static DataContext getsInstance() {
        return sInstance;
    }

    public Context getmContext() {
        return mContext;
    }

    private DataContext(Context context) {
        this.mContext = context;
    }

    public static DataContext initialize(Context context) {
        // Only the first call creates the holder; later calls return that same holder and ignore
        // their own context argument.
        if (sInstance == null) {
            synchronized (DataContext.class) {
                if (sInstance == null) {
                    sInstance = new DataContext(context);
                }
            }
        }

        return sInstance;
    }
}
