/*
 * Builds a two-button confirmation dialog from settings gathered in a fluent Builder and shows it
 * at once. Callers chain Builder setters and then call build(), whose constructor call runs show()
 * straight away. show() picks one of two layouts, fills the title, message and buttons from the
 * builder, and hides empty parts. It wires each button to dismiss the dialog and then notify the
 * optional listener, which is looked up on the builder at click time.
 */
package com.bravivio.clouderwork.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bravivio.hotel.R;

public class IPhoneDialog {

    private Builder builder;

    /**
     * Building is showing, so the builder must already hold a context when this runs.
     */
    public IPhoneDialog(Builder builder) {
        this.builder = builder;
        show();
    }

    private void show() {
        final Dialog dialog = new Dialog(builder.getContext(), R.style.AlertDialogStyle);
        // isIosStyle only switches between the dialog_ios and dialog layouts; both must define the
        // same view ids, and line_btn may be absent.
        dialog.setContentView(builder.isIosStyle() ? R.layout.dialog_ios : R.layout.dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(builder.isCanceledOnTouchOutside());

        TextView cacel = (TextView) dialog.findViewById(R.id.shuoming_cacel);
        TextView ok = (TextView) dialog.findViewById(R.id.shuoming_ok);
        TextView title = (TextView) dialog.findViewById(R.id.title);
        TextView center = (TextView) dialog.findViewById(R.id.center);
        TextView line_btn = (TextView) dialog.findViewById(R.id.line_btn);

        // The cancel label defaults to a non-empty value, so this button disappears only when the
        // caller sets the cancel text to null or empty.
        if (TextUtils.isEmpty(builder.getCancelText()))
            cacel.setVisibility(View.GONE);

        cacel.setText(builder.getCancelText());
        // Colours go through Color.parseColor, so any non-empty value must be a form it accepts,
        // such as "#FF3B30", or it throws IllegalArgumentException.
        if (!TextUtils.isEmpty(builder.getCancelColor()))
            cacel.setTextColor(Color.parseColor(builder.getCancelColor()));

        // The confirm button is never hidden here, even when its text is empty.
        ok.setText(builder.getEnsureText());
        if (!TextUtils.isEmpty(builder.getEnsureColor()))
            ok.setTextColor(Color.parseColor(builder.getEnsureColor()));

        // The title defaults to "", so a dialog built without setTitleText shows no title row.
        if (!TextUtils.isEmpty(builder.getTitleText())) {
            title.setText(builder.getTitleText());
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(builder.getCenterText())) {
            center.setText(builder.getCenterText());
            center.setVisibility(View.VISIBLE);
        } else {
            center.setVisibility(View.GONE);
        }

        // The divider between the buttons is only shown when both buttons are visible
        if (line_btn != null) {
            // show() never hides ok itself, so this mostly follows cancel. For example,
            // setCancelText("") hides the cancel button and so also hides the divider.
            if (cacel.getVisibility() != View.GONE && ok.getVisibility() != View.GONE) {
                line_btn.setVisibility(View.VISIBLE);
            } else {
                line_btn.setVisibility(View.GONE);
            }
        }

        cacel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs. A null listener means the
                // click only closes the dialog.
                dialog.dismiss();
                if (builder.getOnIPhoneDialogListener() != null)
                    builder.getOnIPhoneDialogListener().cancel();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (builder.getOnIPhoneDialogListener() != null)
                    builder.getOnIPhoneDialogListener().ok();
            }
        });
        dialog.show();
    }


    /**
     * Holds every setting that show() reads. Each setter returns the builder for chaining, and
     * unset fields keep the defaults below.
     */
    public static class Builder {


        private Context context;
        private String titleText = "";
        private String centerText = "";
        private String cancelText = "取消";
        private String ensureText = "确认";
        /**
         * A null colour leaves the layout's own text colour in place.
         */
        private String cancelColor;
        private String ensureColor;
        private boolean isIosStyle;
        /**
         * This defaults to true, so touching outside closes the dialog unless the caller turns it
         * off.
         */
        private boolean canceledOnTouchOutside = true;
        private OnIPhoneDialogListener onIPhoneDialogListener;

        public OnIPhoneDialogListener getOnIPhoneDialogListener() {
            return onIPhoneDialogListener;
        }

        public Builder setOnIPhoneDialogListener(OnIPhoneDialogListener onIPhoneDialogListener) {
            this.onIPhoneDialogListener = onIPhoneDialogListener;
            return this;
        }

        public boolean isIosStyle() {
            return isIosStyle;
        }

        public String getTitleText() {
            return titleText;
        }

        public String getCenterText() {
            return centerText;
        }

        public String getCancelText() {
            return cancelText;
        }

        public String getEnsureText() {
            return ensureText;
        }

        /**
         * This shows the dialog as a side effect. The returned object exposes no way to reach or
         * dismiss it.
         */
        public IPhoneDialog build() {
            return new IPhoneDialog(this);
        }

        public Context getContext() {
            return context;
        }

        public Builder setIosStyle(boolean iosStyle) {
            isIosStyle = iosStyle;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setTitleText(String title) {
            this.titleText = title;
            return this;
        }

        public Builder setCenterText(String center) {
            this.centerText = center;
            return this;
        }

        public Builder setCancelText(String cancel) {
            this.cancelText = cancel;
            return this;
        }

        public Builder setEnsureText(String ensure) {
            this.ensureText = ensure;
            return this;
        }

        public boolean isCanceledOnTouchOutside() {
            return canceledOnTouchOutside;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public String getEnsureColor() {
            return ensureColor;
        }

        public Builder setEnsureColor(String ensureColor) {
            this.ensureColor = ensureColor;
            return this;
        }

        public String getCancelColor() {
            return cancelColor;
        }

        public Builder setCancelColor(String cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }
    }

    /**
     * Callbacks run after the dialog is dismissed: cancel() for the left button and ok() for the
     * confirm button.
     */
    public interface OnIPhoneDialogListener {
        void cancel();

        void ok();
    }

}
