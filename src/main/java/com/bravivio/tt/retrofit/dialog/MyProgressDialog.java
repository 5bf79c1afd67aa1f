/*
 * Builds its whole layout in code. Because the constructor is private, createDialog is the only
 * way to get an instance. createDialog assembles a centred vertical panel holding a ProgressBar
 * and a hidden TextView, then keeps that TextView in messageView so setMessage can change it
 * later. The dp helper turns every size from density-independent pixels into whole pixels for the
 * current screen.
 */
package com.bravivio.tt.retrofit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading dialog: a spinner (when isHadAnima) over an optional message on a dark rounded
 * panel. It cannot be cancelled by a touch outside; the back key closes it.
 */
public class MyProgressDialog extends Dialog {

    private TextView messageView;

    private MyProgressDialog(Context context) {
        super(context);
    }

    public static MyProgressDialog createDialog(Context context, boolean isHadAnima) {
        MyProgressDialog dialog = new MyProgressDialog(context);
        // Must come before setContentView below, since Android throws AndroidRuntimeException when
        // a window feature is requested after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // All sizes go through dp(). For example, at density 2.0, 20 dp becomes 40 px of padding
        // on each side.
        int pad = dp(context, 20);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(pad, pad, pad, pad);
        panel.setMinimumWidth(dp(context, 100));
        GradientDrawable bg = new GradientDrawable();
        // The top byte is alpha: 0xCC is 204 of 255, so the panel is about 80% opaque black.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(dp(context, 8));
        panel.setBackground(bg);
        ProgressBar progressBar = new ProgressBar(context);
        // GONE rather than INVISIBLE takes the spinner out of layout, so when isHadAnima is false
        // the panel shrinks to just the message.
        progressBar.setVisibility(isHadAnima ? View.VISIBLE : View.GONE);
        panel.addView(progressBar);
        dialog.messageView = new TextView(context);
        dialog.messageView.setTextColor(Color.WHITE);
        dialog.messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        dialog.messageView.setPadding(0, dp(context, 8), 0, 0);
        // Stays hidden until setMessage receives a non-empty string, so a dialog with no message
        // shows only the spinner.
        dialog.messageView.setVisibility(View.GONE);
        panel.addView(dialog.messageView);
        dialog.setContentView(panel);
        if (dialog.getWindow() != null) {
            // Without a transparent window background, the default dialog frame would show around
            // the rounded corners of the panel.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        }
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Shows msg under the spinner; an empty msg hides the text line.
     */
    public void setMessage(String msg) {
        // TextUtils.isEmpty treats null as empty as well, so null and "" both hide the line.
        messageView.setText(msg);
        messageView.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
    }

    private static int dp(Context context, int dp) {
        // applyDimension returns a float and the cast truncates it. For example, 20 dp at density
        // 1.33 gives 26.6, which becomes 26 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
