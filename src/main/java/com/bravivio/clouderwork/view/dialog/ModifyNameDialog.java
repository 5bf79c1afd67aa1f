/*
 * Passes its context and view straight to AlertDialog, adding no behaviour.
 */
package com.bravivio.clouderwork.view.dialog;

import android.content.Context;
import android.view.View;

public class ModifyNameDialog extends AlertDialog {

    public ModifyNameDialog(Context context, View view) {
        super(context, view);
    }
}
