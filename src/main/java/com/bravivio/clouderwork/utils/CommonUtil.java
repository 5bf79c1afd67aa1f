package com.bravivio.clouderwork.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bravivio.clouderwork.AndroidApplication;

import java.io.File;

/**
 * Save folders of the app and a few view helpers.
 */
public class CommonUtil {

    /** Folder for everything the app saves (cache, downloads, images). */
    public static File getSavePath() {
        File dir = AndroidApplication.getContext().getExternalFilesDir(null);
        if (dir == null) {
            dir = AndroidApplication.getContext().getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Folder for images the app saves, inside getSavePath(). */
    public static File getImageSavePath() {
        File dir = new File(getSavePath(), "images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /** Hides the soft keyboard of the activity's focused view. */
    public static void hideInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
