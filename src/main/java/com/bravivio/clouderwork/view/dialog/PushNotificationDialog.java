/*
 * Asks the user about push notifications. When the user ignores it, a timed cache entry is stored
 * that canShowDialog reads to hold the dialog back until the entry is gone.
 */
package com.bravivio.clouderwork.view.dialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bravivio.hotel.R;
import com.bravivio.imui.utils.CacheDiskUtils;

public class PushNotificationDialog extends BaseFragmentDialog {

    public static PushNotificationDialog newInstance() {
        return new PushNotificationDialog();
    }

    public static boolean canShowDialog() {
        // A missing or expired entry comes back as the "" default and allows the dialog; any
        // stored non-empty value blocks it.
        String result = CacheDiskUtils.getInstance().getString("push_notification_dialog_show", "");
        if (TextUtils.isEmpty(result)) {
            return true;
        }
        return false;
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_push_notification, null);

        TextView btn_open = view.findViewById(R.id.btn_open);
        TextView btn_ignore = view.findViewById(R.id.btn_ignore);

        btn_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening only dismisses and writes nothing, so canShowDialog keeps returning true
                // afterwards.
                dismiss();
            }
        });
        btn_ignore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lifetime is 2*7*24*60*60 = 1,209,600, which is two weeks if counted in
                // seconds.
                CacheDiskUtils.getInstance().put("push_notification_dialog_show", "true", 2 * 7 * 24 * 60 * 60);
                dismiss();
            }
        });

        return view;
    }
}
