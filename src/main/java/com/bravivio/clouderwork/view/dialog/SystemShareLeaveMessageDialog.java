/*
 * Shows a recipient's avatar and name above a text box and passes the typed message to a listener
 * when the user taps send. newInstance stores both strings in the fragment arguments. onCreate
 * reads them back into fields, and initView uses those fields to fill the views.
 */
package com.bravivio.clouderwork.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.hotel.R;

public class SystemShareLeaveMessageDialog  extends BaseFragmentDialog {

    private String avatarUrl;
    private String userName;
    /**
     * Held only in this field, set through setOnSendClickListener. When it is unset, send just
     * closes the dialog.
     */
    private OnSendClickListener sendClickListener;

    /**
     * Values passed through arguments can be read again in onCreate if the system recreates the
     * fragment.
     */
    public static SystemShareLeaveMessageDialog newInstance(String avatarUrl, String userName) {
        SystemShareLeaveMessageDialog fragment = new SystemShareLeaveMessageDialog();
        Bundle args = new Bundle();
        args.putString("avatarUrl", avatarUrl);
        args.putString("userName", userName);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnSendClickListener(OnSendClickListener sendClickListener) {
        this.sendClickListener = sendClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and initView then passes null to GlideUtils and
        // setText.
        if (getArguments() != null) {
            avatarUrl = getArguments().getString("avatarUrl");
            userName = getArguments().getString("userName");
        }
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layout_dialog_system_share_leave_message, null);

        ImageView iv_avatar = view.findViewById(R.id.iv_avatar);
        TextView tv_name = view.findViewById(R.id.tv_name);
        EditText et_input = view.findViewById(R.id.et_input);
        TextView btn_cancle = view.findViewById(R.id.btn_cancle);
        TextView btn_send = view.findViewById(R.id.btn_send);

        GlideUtils.loadImage(avatarUrl, iv_avatar);
        tv_name.setText(userName);

        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes without calling the listener.
                dismiss();
            }
        });

        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first. The listener then gets the raw text, which may be
                // empty, since nothing is trimmed or checked.
                dismiss();
                if (sendClickListener != null) {
                    sendClickListener.onSend(et_input.getText().toString());
                }
            }
        });

        return view;
    }

    public interface OnSendClickListener {
        void onSend(String message);
    }
}
