package com.bravivio.imsdk.app;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.bravivio.imsdk.manager.IMManager;

/**
 * The IM client's hold on the application: its Context and the socket address to use.
 */
public class IMContext {
    private static volatile IMContext mInstance;
    private Context mContext;
    private String mSocketConnetUrl;

    public static IMContext instance() {
        if (mInstance == null) {
            synchronized (IMContext.class) {
                if (mInstance == null) {
                    mInstance = new IMContext();
                }
            }
        }
        return mInstance;
    }

    /**
     * The application context; the running Application when none was set.
     */
    public Context get() {
        if (mContext == null) {
            mContext = Utils.getApp().getApplicationContext();
        }
        return mContext;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Socket address that overrides the built-in one; null or empty keeps the built-in one.
     */
    public String getSocketConnetUrl() {
        return mSocketConnetUrl;
    }

    public void setSocketConnetUrl(String socketConnetUrl) {
        mSocketConnetUrl = socketConnetUrl;
    }

    /**
     * Starts the IM service (socket, database and managers) for the logged-in user.
     */
    public static void startIM() {
        IMManager.startIMService();
    }
}
