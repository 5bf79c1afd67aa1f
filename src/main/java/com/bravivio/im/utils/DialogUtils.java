/*
 * Shows a single-button confirmation dialog with a message, sized to 70% of the screen width. The
 * callback runs only when the confirm label is tapped.
 */
package com.bravivio.im.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.hotel.R;

public class DialogUtils {

    public static void showDialog(Context mContext, String msg, DialogOnClick dialogOnClick) {
        // Defaults to letting a touch outside the dialog cancel it.
        showDialog(mContext, msg, dialogOnClick, true);
    }

    public static void showDialog(Context mContext, String msg, DialogOnClick dialogOnClick, boolean canceledOnTouchOutside) {
        View view = ContextUtils.inflate(mContext, R.layout.dialog_ensure);
        Dialog dialog = new Dialog(mContext, R.style.AlertDialogStyle);

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

        final TextView tv_msg = view.findViewById(R.id.tv_msg);
        final TextView tv_ensure = view.findViewById(R.id.tv_ensure);

        tv_msg.setText(msg);
        // The width is truncated to int, so a 1080 px screen gives 756 px. Height wraps the
        // content.
        view.setLayoutParams(new FrameLayout.LayoutParams((int) (ScreenUtil.getScreenWidth() * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT));

        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before onEnsure runs. Cancelling by an outside touch or
                // the back key never calls onEnsure.
                dialog.dismiss();
                dialogOnClick.onEnsure();
            }
        });

        dialog.show();
    }

    public interface DialogOnClick {
        void onEnsure();
    }
}
