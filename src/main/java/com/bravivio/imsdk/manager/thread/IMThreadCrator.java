package com.bravivio.imsdk.manager.thread;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The one worker thread that the socket, auth, sync and timeout services post their work to.
 * clearHandlerMsg drops everything still queued on it.
 */
public class IMThreadCrator {
    private static HandlerThread sThread;
    private static Handler sHandler;

    public static synchronized Handler getThreadHandler() {
        if (sHandler == null || sThread == null || !sThread.isAlive()) {
            sThread = new HandlerThread("imwork");
            sThread.start();
            sHandler = new Handler(sThread.getLooper());
        }
        return sHandler;
    }

    public static synchronized void clearHandlerMsg() {
        if (sHandler != null) {
            sHandler.removeCallbacksAndMessages(null);
        }
    }
}
