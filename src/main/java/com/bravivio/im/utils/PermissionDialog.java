package com.bravivio.im.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Dialogs around permissions: a refused permission with a way to the app's settings, and a plain
 * information dialog for debug output.
 */
public class PermissionDialog {

    /**
     * Explains the refused permission (message) and offers to open the app's settings page.
     */
    public static void showPermissionDialog(final Activity activity, String message) {
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .show();
    }

    public static void showDebugInfoDialog(Context context, String content) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) return;
        new AlertDialog.Builder(context)
                .setTitle("调试信息")
                .setMessage(content)
                .setPositiveButton("确定", null)
                .show();
    }
}
