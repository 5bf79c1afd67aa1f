/*
 * Tracks whether the app has any started activity by counting start and stop lifecycle events. It
 * tells a callback when the count rises from zero (app to foreground) or falls back to zero (app
 * to background). Created and destroyed events are passed straight through. The count is a static
 * field, so every registration shares it, and isApplicationFront reads it.
 */
package com.bravivio.imsdk.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

public class AppLifeUtils {
    private static final String TAG = "--AppLifeUtils--";
    // 已启动的Activity数量统计
    private static int mActivityCount = 0;

    /**
     * The callback must not be null, since created and destroyed events reach it without a check.
     */
    public static void registerActivityLifecycle(Application application, final AppFrontBackgroundCallback appFrontBackgroundCallback) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                appFrontBackgroundCallback.onActivityCreated(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                Log.e(TAG, "onActivityStarted:" + activity.getLocalClassName());
                // When activity A opens B, B starts before A stops, so the count goes 1, 2, 1 and
                // no foreground or background event fires.
                ++mActivityCount;
                if (mActivityCount == 1) {
                    Log.e(TAG, "App进入前台");
                    if (appFrontBackgroundCallback != null) {
                        appFrontBackgroundCallback.onAppFront(activity);
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Log.e(TAG, "onActivityResumed:" + activity.getLocalClassName());
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Log.e(TAG, "onActivityPaused:" + activity.getLocalClassName());
            }

            @Override
            public void onActivityStopped(Activity activity) {
                Log.e(TAG, "onActivityStopped:" + activity.getLocalClassName());
                --mActivityCount;
                // Reaching zero means the last started activity has stopped, for example when the
                // user presses Home with one activity open.
                if (mActivityCount == 0) {
                    Log.e(TAG, "App进入后台");
                    if (appFrontBackgroundCallback != null) {
                        appFrontBackgroundCallback.onAppBackground(activity);
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                appFrontBackgroundCallback.onActivityDestroyed(activity);
            }
        });
    }

    /**
     * True while at least one activity is between onStart and onStop.
     */
    public static boolean isApplicationFront() {
        return mActivityCount > 0;
    }


    public interface AppFrontBackgroundCallback {
        void onAppFront(Activity activity);

        void onAppBackground(Activity activity);

        void onActivityDestroyed(Activity activity);

        void onActivityCreated(Activity activity);
    }

}
