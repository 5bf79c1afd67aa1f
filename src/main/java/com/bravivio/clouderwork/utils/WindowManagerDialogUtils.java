/*
 * Shows a banner across the top of an activity's window by adding an inflated view directly to the
 * WindowManager, then vibrates the device and plays the default notification sound. showCrmTips
 * fills in the layout and wires up its two buttons, addView2Window attaches the view, and
 * dismissTips removes it. The two static fields hold the view currently shown and the manager it
 * was added through, so only one banner exists at a time. Adding a new banner first removes the
 * old one, and pressing either button removes it again.
 */
package com.bravivio.clouderwork.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.bravivio.hotel.R;

public class WindowManagerDialogUtils {

    private static View tipsView;
    private static WindowManager windowManager;

    public static void showCrmTips(final Activity activity, final String title, final String content, final View.OnClickListener listener) {
        // Both labels are fixed literals, so the checks below always show both buttons with these
        // texts.
        final String title_btn_left = "稍后";
        final String title_btn_right = "立即查看";

        final View tipsV = LayoutInflater.from(activity).inflate(R.layout.layout_wmdialog_crm_tips, null);

        TextView tv_title = (TextView) tipsV.findViewById(bravivio.imsdk.R.id.tv_title);
        TextView tv_content = (TextView) tipsV.findViewById(bravivio.imsdk.R.id.tv_content);
        Button btn_left = (Button) tipsV.findViewById(R.id.btn_left);
        Button btn_right = (Button) tipsV.findViewById(R.id.btn_right);

        // A null or empty title or content leaves the text defined in the layout itself.
        if (!TextUtils.isEmpty(title))
            tv_title.setText(title);

        if (!TextUtils.isEmpty(content))
            tv_content.setText(content);

        if (!TextUtils.isEmpty(title_btn_left)) {
            btn_left.setText(title_btn_left);
            btn_left.setVisibility(View.VISIBLE);
        } else
            btn_left.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(title_btn_right)) {
            btn_right.setText(title_btn_right);
            btn_right.setVisibility(View.VISIBLE);
        } else
            btn_right.setVisibility(View.GONE);

        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissTips();
            }
        });
        // The banner is dismissed before the caller's listener runs, so a listener that opens a
        // new tip does not have it removed straight afterwards. The listener receives the clicked
        // button as its view.
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissTips();
                if (listener != null)
                    listener.onClick(view);
            }
        });

        // The view is attached before the alert plays, so a failing vibration or sound cannot stop
        // the banner from appearing.
        addView2Window(activity, tipsV);
        showVibartorAndVoice(activity);
    }


    /******************************WindowManager封装方法*******************************/

    private static void addView2Window(Activity activity, View view) {
        if (activity == null || view == null)
            return;

        // Removes any earlier banner, so the static fields never lose track of a view that is
        // still attached.
        dismissTips();
        tipsView = view;

        // A full-width panel, as tall as its content and pinned to the top. FLAG_NOT_FOCUSABLE
        // leaves key input with the activity.
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL);
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.TOP;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.windowAnimations = R.style.AnimTop;
        // The manager is stored alongside the view because dismissTips must remove the view
        // through the same manager that added it.
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(tipsView, layoutParams);
    }

    public static void dismissTips() {
        try {
            // Does nothing when no banner is shown, so it can be called at any time. The fields
            // are cleared only after removeView returns; if removeView throws, the exception is
            // printed and swallowed and the fields stay set.
            if (windowManager != null && tipsView != null) {
                windowManager.removeView(tipsView);
                tipsView = null;
                windowManager = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void showVibartorAndVoice(Context context) {
        try {
            // Vibrates for 500 ms only on hardware that has a vibrator, then plays the default
            // notification ringtone once. Any exception, such as a missing VIBRATE permission or a
            // null ringtone, is printed and swallowed.
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator.hasVibrator())
                vibrator.vibrate(500);

            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(context, notification);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
