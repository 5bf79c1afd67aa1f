package com.bravivio.tt.retrofit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * App-wide toasts. init(Context) keeps the application context; a toast asked for off the main
 * thread is posted to it. Empty texts show nothing.
 */
public class ToastUtils {

    @SuppressLint("StaticFieldLeak")
    private static Context context;
    private static Toast toast;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        ToastUtils.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void showToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT, -1);
    }

    /**
     * @param duration Toast.LENGTH_SHORT or Toast.LENGTH_LONG
     * @param gravity  a Gravity value, or -1 for the default place
     */
    public static void showToast(final String msg, final int duration, final int gravity) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showToast(msg, duration, gravity);
                }
            });
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, msg, duration);
        if (gravity != -1) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.show();
    }
}
