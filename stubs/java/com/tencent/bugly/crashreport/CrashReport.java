package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Tencent Bugly's CrashReport (the served crashreport AAR holds no classes): crash
 * reporting is not rebuilt, nothing is sent anywhere. Caught exceptions handed to it are written
 * to the log.
 */
public final class CrashReport {

    private static final String TAG = "CrashReport";

    private CrashReport() {
    }

    public static class UserStrategy {

        private boolean uploadProcess = true;

        public UserStrategy(Context context) {
        }

        public UserStrategy setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
            return this;
        }
    }

    public static void initCrashReport(Context context) {
        Log.i(TAG, "crash reporting is not available in this build");
    }

    public static void initCrashReport(Context context, UserStrategy strategy) {
        initCrashReport(context);
    }

    public static void postCatchedException(Throwable thr) {
        Log.w(TAG, "caught exception", thr);
    }
}
