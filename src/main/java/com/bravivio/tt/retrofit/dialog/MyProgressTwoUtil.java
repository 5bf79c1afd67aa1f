package com.bravivio.tt.retrofit.dialog;

import android.content.Context;

/**
 * A second loading dialog, independent of MyProgressUtil (the network layer hides that one when
 * a reply arrives), for screens that show and hide their own progress around several steps.
 * Each show replaces a dialog still up; one hideProgress closes it.
 */
public class MyProgressTwoUtil {

    private static MyProgressDialog myProgressDialog = null;

    public static void showProgress(Context context) {
        showProgress(context, "");
    }

    public static void showProgress(Context context, String msg) {
        try {
            hideProgress();
            myProgressDialog = MyProgressDialog.createDialog(context, true);
            myProgressDialog.setMessage(msg);
            myProgressDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void hideProgress() {
        try {
            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                myProgressDialog.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        myProgressDialog = null;
    }
}
