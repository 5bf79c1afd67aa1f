/*
 * Shares one loading dialog across callers by counting nested show and hide calls. Each
 * showProgress while the dialog is visible adds one, each hideProgress subtracts one, and the
 * dialog closes only when the count reaches zero. hideProgressForce drops the dialog and the count
 * at once. Every method prints and swallows its exceptions.
 */
package com.bravivio.tt.retrofit.dialog;

import android.content.Context;

public class MyProgressUtil {

    private static MyProgressDialog myProgressDialog = null;
    /**
     * Count of open requests; it is set to 1 whenever a new dialog is created.
     */
    static int num = 0;

    public static void showProgress(Context context) {
        showProgress(context, "", true);
    }

    public static void showProgress(Context context, boolean isHadAnima) {
        showProgress(context, "", isHadAnima);
    }

    public static void showProgress(Context context, String msg) {
        showProgress(context, msg, true);
    }

    public static void showProgress(Context context, String msg, boolean isHadAnima) {
        try {
            if (myProgressDialog == null) {
                myProgressDialog = MyProgressDialog.createDialog(context, isHadAnima);
                myProgressDialog.setMessage(msg);
                num = 1;
            } else {
                // While a dialog is showing, the new context, message and animation flag are
                // ignored and only the count rises. For example, two shows and then one hide leave
                // the dialog open with a count of 1.
                if (myProgressDialog.isShowing()) {
                    num += 1;
                    return;
                } else {
                    myProgressDialog = MyProgressDialog.createDialog(context, isHadAnima);
                    myProgressDialog.setMessage(msg);
                    num = 1;
                }
            }
            myProgressDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void hideProgress() {
        try {
            if (myProgressDialog != null) {
                num -= 1;
                if (num <= 0) {
                    if (myProgressDialog.isShowing()) {
                        myProgressDialog.dismiss();
                    }
                    // Clearing the reference makes the next showProgress build a fresh dialog with
                    // its own context.
                    myProgressDialog = null;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public static void hideProgressForce() {
        try {
            if (myProgressDialog != null) {
                if (myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }
            }
            myProgressDialog = null;
            num = 0;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
