package com.bravivio.imsdk.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

/**
 * Foreground checks used to decide whether to connect, ring or show a call.
 */
public class AppUtils {

    /**
     * True while one of the app's activities is started, or while its process is the foreground
     * process.
     */
    public static boolean isRunForeground(Context context) {
        if (AppLifeUtils.isApplicationFront()) {
            return true;
        }
        if (context == null) return false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.processName.equals(context.getPackageName())) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * True when the top activity is the incoming-call screen.
     */
    public static boolean isVideoForeground() {
        android.app.Activity top = ActivityUtils.getTopActivity();
        return top != null && "VideoInCallActivity".equals(top.getClass().getSimpleName());
    }

    public static boolean isApkInDebug(Context context) {
        try {
            return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }
}
