/*
 * Centered popup that shows a message and a single confirm area. Confirming calls the listener, if
 * one is set, and then dismisses.
 */
package com.bravivio.hotel.weight;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.bravivio.hotel.R;

public class ConfirmDialog extends CenterPopupView {
    private String content;
    private TextView tvContent;

    public ConfirmDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Works before or after the popup is created. Before, the text is only stored and applied in
     * onCreate. After, it is also written to the view at once.
     */
    public ConfirmDialog setContent(String content) {
        this.content = content;

        if (tvContent != null) {
            tvContent.setText(content);
        }

        return this;
    }

    private ConfirmDialogListener listener;

    public ConfirmDialog setConfirmDialogListener(ConfirmDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvContent = findViewById(R.id.tvDialogContent);
        LinearLayout llOnlyConfirm = findViewById(R.id.llOnlyConfirm);

        tvContent.setText(content);

        llOnlyConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the popup still closes on confirm.
                if (listener != null) {
                    listener.confirm();
                }
                dismiss();
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.confirm_dialog_layout;
    }

    public interface ConfirmDialogListener {
        void confirm();
    }
}
