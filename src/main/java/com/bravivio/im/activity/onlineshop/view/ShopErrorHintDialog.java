/*
 * Builds a one-button error dialog. newInstance stores title and message in the argument Bundle,
 * onCreate reads them back into fields, and initView puts them into the layout's text views.
 * Keeping them in the arguments lets them come back when the fragment is recreated.
 */
package com.bravivio.im.activity.onlineshop.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bravivio.clouderwork.view.dialog.BaseFragmentDialog;
import com.bravivio.hotel.R;

/**
 * Tells why a shop operation failed: the operation as title, the server's message, and a button that
 * closes it. Title and message travel in the argument Bundle.
 */
public class ShopErrorHintDialog extends BaseFragmentDialog {
    private String title;
    private String message;

    public static ShopErrorHintDialog newInstance(String title, String message) {
        ShopErrorHintDialog dialog = new ShopErrorHintDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, for example when built through the plain constructor, both fields
        // stay null and the texts show empty.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            message = getArguments().getString("message");
        }
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View dialog = inflater.inflate(R.layout.dialog_shop_error_hint, null);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.tv_content)).setText(message);
        // The OK button only dismisses; nothing is reported back to the caller.
        dialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return dialog;
    }
}
