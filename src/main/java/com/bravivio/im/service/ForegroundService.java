/*
 * Keeps the app at foreground priority during a voice or video call by showing an ongoing
 * notification. The static open and stop methods start and stop the service. The static
 * serviceIsLive flag skips a second start while the service is running. onStartCommand reads the
 * title and content extras, falls back to default text, and creates the notification channel once
 * per process before calling startForeground. onDestroy clears the flag and removes the
 * notification.
 */
package com.bravivio.im.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import bravivio.imui.R;

/**
 * app打在后台，语音或视频通话中的时候，通过通知告知用户，需要赋予service更高的优先级
 *
 */
public class ForegroundService extends Service {
    private final static String TAG = ForegroundService.class.getSimpleName();
    private final static int NOTIFICATION_ID = 1000;
    /**
     * Set in onStartCommand and cleared in onDestroy or when startup throws. open reads it, so it
     * only reflects this process.
     */
    public static boolean serviceIsLive = false;
    /**
     * Static, so the channel is registered at most once per process, even across service restarts.
     */
    private static boolean isCreateChannel = false;
    private String notificationTitle;
    private String notificationContent;
    private static String channelID = "foreground_service_video_call";
    private static String channelName = "音视频通话中通知";

    public static void stop(Context mContext) {
        Intent mForegroundService = new Intent(mContext, ForegroundService.class);
        mContext.stopService(mForegroundService);
    }


    /**
     * context:上下文
     * notificationTitle：通知栏的标题
     * notificationContent：通知栏的内容
     */
    public static void open(Context context, String notificationTitle, String notificationContent) {
        if (!serviceIsLive) {
            Intent mForegroundService = new Intent(context, ForegroundService.class);
            mForegroundService.putExtra("notificationTitle", notificationTitle);
            mForegroundService.putExtra("notificationContent", notificationContent);
            // From Android 8.0, a service started with startForegroundService must call
            // startForeground shortly after, which onStartCommand does.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(mForegroundService);
            } else {
                context.startService(mForegroundService);
            }

        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG, "onCreate");
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.e(TAG, "onBind");
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "onStartCommand");
        try {
            serviceIsLive = true;
            notificationTitle = intent.getStringExtra("notificationTitle");
            notificationContent = intent.getStringExtra("notificationContent");
            if (TextUtils.isEmpty(notificationTitle)) {
                notificationTitle = "示例应用";
            }
            if (TextUtils.isEmpty(notificationContent)) {
                notificationContent = "音视频通话中";
            }
            Notification notification = createForegroundNotification();
            //设置Service为前台服务
            startForeground(NOTIFICATION_ID, notification);
        } catch (Exception e) {
            e.printStackTrace();
            serviceIsLive = false;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        Log.e(TAG, "onDestroy");
        serviceIsLive = false;
        // Passing true also removes the notification from the status bar.
        stopForeground(true);
        super.onDestroy();
    }

    /**
     * 创建通知渠道
     *
     * @param context 上下文
     */
    private void createNotificationChannel(Context context) {
        // Channels exist only from Android 8.0. On older versions the builder's channel ID is
        // ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !isCreateChannel) {
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            NotificationChannel mChannel = new NotificationChannel(channelID,
                    channelName, NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setShowBadge(false);
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(mChannel);
            isCreateChannel = true;
        }
    }


    private Notification createForegroundNotification() {
        //判断版本大于等于Android 8.0，创建渠道
        createNotificationChannel(this);
        // The channel ID must match the channel registered above, or the notification will not
        // show on Android 8.0 and later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelID);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle(notificationTitle);//设置通知的标题
        builder.setContentText(notificationContent);//设置通知的内容
        return builder.build();//创建通知
    }


}
