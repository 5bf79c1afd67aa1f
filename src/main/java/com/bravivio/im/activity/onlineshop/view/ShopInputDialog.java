/*
 * Fragment dialog with a title, a single text field and cancel/confirm buttons, built through
 * newInstance so that its title, hint, length limit and optional initial text travel in the
 * fragment arguments. onCreate copies those arguments into fields, and initView applies them to
 * the inflated layout. The confirm button passes the typed text to OnConfirmListener without
 * closing the dialog, so the listener decides when to dismiss it.
 */
package com.bravivio.im.activity.onlineshop.view;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravivio.clouderwork.view.dialog.BaseFragmentDialog;
import com.bravivio.hotel.R;

public class ShopInputDialog extends BaseFragmentDialog {

    private String title, hint, content;
    private int maxLength;
    private OnConfirmListener onConfirmListener;

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public static ShopInputDialog newInstance(String title, String hint, int maxLength) {
        return newInstance(title, hint, maxLength, null);
    }

    /**
     * Values are stored as fragment arguments rather than fields, so they survive the fragment
     * being recreated; a null content is stored as-is and later leaves the field empty.
     */
    public static ShopInputDialog newInstance(String title, String hint, int maxLength, String content) {
        ShopInputDialog dialog = new ShopInputDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("hint", hint);
        args.putInt("maxLength", maxLength);
        args.putString("content", content);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString("title");
            hint = getArguments().getString("hint");
            content = getArguments().getString("content");
            // The default of 20 applies only when the key is missing, which newInstance never
            // allows.
            maxLength = getArguments().getInt("maxLength", 20);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View dialog = inflater.inflate(R.layout.dialog_shop_common_input, null);
        TextView tv_title = dialog.findViewById(bravivio.imsdk.R.id.tv_title);
        TextView tv_cancle = dialog.findViewById(R.id.tv_cancle);
        TextView tv_ok = dialog.findViewById(R.id.tv_ok);
        EditText et_input = dialog.findViewById(R.id.et_input);
        tv_title.setText(title);
        et_input.setHint(hint);
        // A maxLength of 0 or below means the input is not limited.
        if (maxLength > 0) {
            setMaxLength(et_input, maxLength);
        }
        if (content != null) {
            et_input.setText(content);
        }
        // With the manual-entry title, the confirm button is relabelled to read "save".
        if ("手动输入".equals(title)) {
            tv_ok.setText("保存");
        }
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming does not dismiss the dialog; with no listener set, the typed text is
                // discarded and the dialog stays open.
                String input = et_input.getText().toString();
                if (onConfirmListener != null) {
                    onConfirmListener.onClick(input);
                }
            }
        });
        return dialog;
    }

    /**
     * setFilters replaces every filter already on the field with this single length limit; a null
     * field or a limit of 0 or below does nothing.
     */
    public void setMaxLength(EditText et_input, int maxLength) {
        if (et_input != null && maxLength > 0) {
            InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
            et_input.setFilters(filters);
        }
    }

    public interface OnConfirmListener {
        void onClick(String content);
    }
}
