/*
 * Builds a simple message or text-input dialog around a plain Dialog, with chained setters for the
 * title, body and two buttons. builder must be called first: it inflates the layout, creates the
 * Dialog, binds the views with ButterKnife and gives the cancel button a default that just closes;
 * every other method except dismiss and isShowing relies on those objects. setMessage and
 * setContent switch between read-only text and an EditText whose text getContent returns.
 */
package com.bravivio.clouderwork.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.hotel.R;

public class NewAlertDialog {
    private Dialog dialog;
    @BindView(R.id.tv_msg_title)
    TextView tvMsgTitle;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.cv_alert)
    CardView cvAlert;

    public NewAlertDialog() {
    }

    public NewAlertDialog builder(Context context) {
        View view = ContextUtils.inflate(context, R.layout.dialog_common);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        ButterKnife.bind(this, view);
        // Sets the width to 80 percent of the screen, cut to int, with height wrapping content: a
        // screen 1080 wide gives 864.
        view.setLayoutParams(new FrameLayout.LayoutParams((int) (ScreenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Default cancel action; setCancelButton replaces it, so a custom listener must call
        // dismiss itself if the dialog should close.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return this;
    }

    public NewAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public NewAlertDialog setCancelableOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public NewAlertDialog setTitle(CharSequence title) {
        tvMsgTitle.setText(title);
        return this;
    }

    /**
     * Shows the message and hides the input field; setContent does the reverse, so whichever is
     * called last decides what appears.
     */
    public NewAlertDialog setMessage(CharSequence msg) {
        tvMsg.setText(msg);
        tvMsg.setVisibility(View.VISIBLE);
        etContent.setVisibility(View.GONE);
        return this;
    }

    public NewAlertDialog setContent(CharSequence msg) {
        tvMsg.setVisibility(View.GONE);
        etContent.setVisibility(View.VISIBLE);
        etContent.setText(msg);
        return this;
    }

    /**
     * The listener does not close the dialog; call dismiss from it when the dialog should go away.
     */
    public NewAlertDialog setPositiveButton(CharSequence text, View.OnClickListener listener) {
        tvOk.setText(text);
        tvOk.setOnClickListener(listener);
        return this;
    }

    public NewAlertDialog setCancelButton(CharSequence text, View.OnClickListener listener) {
        tvCancel.setText(text);
        tvCancel.setOnClickListener(listener);
        return this;
    }

    public String getContent() {
        return etContent.getText().toString();
    }

    public void show() {
        dialog.show();
    }

    /**
     * Does nothing if builder was never called.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Reports false when builder was never called.
     */
    public boolean isShowing(){
        return dialog!=null? dialog.isShowing() : false;
    }
}
