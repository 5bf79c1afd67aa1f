/*
 * Builds a status notice in code each time show(text, icon) is called: a dark rounded panel with
 * an optional 40 dp icon above white text. It then displays the dialog and posts a dismiss to the
 * main looper after SHOW_MILLIS. Because requestWindowFeature runs at the start of show(text,
 * icon), that call must come before any other content is set on the instance.
 */
package com.bravivio.tt.retrofit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A short status notice (icon over text, e.g. "文件收藏成功") that closes itself after 1.5 s.
 */
public class MyStatusDialog extends Dialog {

    /**
     * The time, in milliseconds, between showing the notice and its scheduled dismiss.
     */
    private static final long SHOW_MILLIS = 1500;

    public MyStatusDialog(Context context) {
        super(context);
    }

    public void show(String text, Drawable icon) {
        Context context = getContext();
        // Must precede setContentView, since Android throws AndroidRuntimeException if a window
        // feature is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(context, 20);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(pad, pad, pad, pad);
        // At density 2.0, the 120 dp minimum width is 240 px, so short texts still get a panel of
        // that width.
        panel.setMinimumWidth(dp(context, 120));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(dp(context, 8));
        panel.setBackground(bg);
        // A null icon adds no ImageView at all, so the text alone fills the panel.
        if (icon != null) {
            ImageView iconView = new ImageView(context);
            iconView.setImageDrawable(icon);
            // The icon is forced into a 40 dp square, so a drawable of another size is scaled to
            // fit.
            panel.addView(iconView, new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));
        }
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setPadding(0, dp(context, 10), 0, 0);
        textView.setText(text);
        panel.addView(textView);
        setContentView(panel);
        if (getWindow() != null) {
            // Makes the default dialog frame invisible so only the rounded panel shows.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Resolves to Dialog's no-argument show(), not to this two-argument overload, so there is
        // no recursion.
        show();
        // Posting to the main looper makes the dismiss run on the UI thread. The Runnable holds
        // the dialog for the full 1.5 s.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the dismiss when the dialog is already closed, for example by the back
                // key, before the delay ends.
                if (isShowing()) {
                    try {
                        // Any exception thrown by dismiss, such as when its window is already
                        // gone, is swallowed so the delayed task cannot crash the app.
                        dismiss();
                    } catch (Exception ignored) {
                    }
                }
            }
        }, SHOW_MILLIS);
    }

    private static int dp(Context context, int dp) {
        // The float result is truncated. For example, 40 dp at density 1.5 is exactly 60 px, while
        // at density 1.33 it is 53.2, which becomes 53.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
