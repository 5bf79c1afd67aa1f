/*
 * Posts and cancels progress notifications on one fixed channel. getNotificationBuilder registers
 * the channel where the platform requires one and returns an auto-cancelling builder with a title,
 * text and the launcher icon. The show methods add a 0–100 progress bar and post the notification
 * through a NotificationManager cached on first use. The APK-download variant uses id 9999, which
 * cancleApkDownNotification also targets.
 */
package com.bravivio.clouderwork.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import bravivio.imui.R;

public class NotificationProgressUtils {

    private static NotificationManager manager;
    private static String channelID = "com.bravivio.tt.other";
    private static String channelName = "其它通知";

    /**
     * Caches the first NotificationManager obtained; later calls return it whatever context they
     * pass.
     */
    private static NotificationManager getManager(Context context) {
        if (manager != null) {
            return manager;
        }else {
            return manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }
    private static NotificationCompat.Builder getNotificationBuilder(Context mContext, String title, String content, String channelId) {
        NotificationCompat.Builder mBuilder = null;
        // From Android O on, a notification needs a registered channel. Creating a channel whose
        // id already exists does not add a second one, so doing this on every update only
        // re-registers it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            getManager(mContext).createNotificationChannel(channel);
        }
        mBuilder = new NotificationCompat.Builder(mContext, channelId)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.mipmap.ic_launcher);
        return mBuilder;
    }

    /**
     * 在通知任务栏显示下载进度
     *
     * @param context
     * @param title
     * @param desc
     * @param notificationId
     * @param progress
     */
    public static void showNotificationProgress(Context context, String title, String desc, int notificationId, int progress) {
        NotificationCompat.Builder builder=getNotificationBuilder(context, title, desc, channelID);
        builder.setOnlyAlertOnce(true);
        builder.setDefaults(NotificationCompat.FLAG_ONLY_ALERT_ONCE);
        // Max 100 in determinate mode, so progress is read as a percentage, e.g. 42 fills 42% of
        // the bar.
        builder.setProgress(100, progress, false);
        builder.setWhen(System.currentTimeMillis());
        // Reusing the caller's notificationId replaces the earlier notification instead of adding
        // another.
        getManager(context).notify(notificationId, builder.build());
    }
    /**
     * 状态行  下载APK进度
     *
     * @param mContext
     * @param progress
     */
    public static void showNotificationProgressApkDown(Context mContext, int progress) {
        // Builds the text from the percentage, e.g. progress 57 → "下载进度：57%".
        NotificationCompat.Builder builder=getNotificationBuilder(mContext, "新版本下载", "下载进度：" + progress + "%", channelID);
        builder.setOnlyAlertOnce(true);
        builder.setDefaults(8);
        builder.setAutoCancel(true);
        builder.setProgress(100, progress, false);
        builder.setWhen(System.currentTimeMillis());
        getManager(mContext).notify(9999,builder.build());
        // At 100 the notification just posted is cancelled at once, so a finished download leaves
        // nothing in the tray.
        if (progress == 100) {
            NotificationProgressUtils.cancleApkDownNotification(mContext);
        }
    }

    public static void cancleApkDownNotification(Context context) {
        getManager(context).cancel(9999);
    }


    public static void cancleNotification(Context context, int notificationId) {
        getManager(context).cancel(notificationId);
    }

}
