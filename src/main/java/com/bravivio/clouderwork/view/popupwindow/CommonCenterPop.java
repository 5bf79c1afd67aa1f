/*
 * A centered confirm dialog set up through a Builder. It offers an optional title and message,
 * cancel and confirm buttons with their own text and colors, an optional text field with a hint,
 * and an optional icon to the left of the message. onCreate reads the builder once to set text,
 * colors and visibility. Confirm passes the field's current text to CustomPopupInterface, then
 * clears the field and closes. Cancel only clears the field and closes.
 */
package com.bravivio.clouderwork.view.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.bravivio.hotel.R;

public class CommonCenterPop extends CenterPopupView {
    private Builder builder;
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvCancel;
    private TextView mTvEnsure;
    private View mDivider;
    private View mVerticalDivider;
    private EditText mEtInput;

    public CommonCenterPop(Builder builder) {
        super(builder.getContext());
        this.builder = builder;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_common;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // The title and message ids come from the imsdk module's R class, while the others come
        // from this app's R, so the layout must hold views with both sets of ids.
        mTvTitle = findViewById(bravivio.imsdk.R.id.tv_title);
        mTvContent = findViewById(bravivio.imsdk.R.id.tv_content);
        mEtInput = findViewById(R.id.et_input);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvEnsure = findViewById(R.id.tv_ensure);
        mDivider = findViewById(R.id.divider);
        mVerticalDivider = findViewById(R.id.v_divider);

        // With the builder's default cancel text the button shows. Setting the text to null or ""
        // hides it.
        if (TextUtils.isEmpty(builder.getCancelText())) {
            mTvCancel.setVisibility(GONE);
        }
        mTvCancel.setText(builder.getCancelText());
        if (!TextUtils.isEmpty(builder.getCancelColor())) {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for text it cannot parse. For example, "#FF0000" gives red.
            // A null or empty color keeps the layout's color.
            mTvCancel.setTextColor(Color.parseColor(builder.getCancelColor()));
        }
        mTvEnsure.setText(builder.getEnsureText());
        if (!TextUtils.isEmpty(builder.getEnsureColor())) {
            mTvEnsure.setTextColor(Color.parseColor(builder.getEnsureColor()));
        }

        if (!TextUtils.isEmpty(builder.getTitleText())) {
            mTvTitle.setText(builder.getTitleText());
            mTvTitle.setVisibility(VISIBLE);
        } else {
            mTvTitle.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(builder.getContentText())) {
            mTvContent.setText(builder.getContentText());
            mTvContent.setVisibility(VISIBLE);
        } else {
            mTvContent.setVisibility(GONE);
        }


        // The layout may have no vertical divider, so a missing view is skipped.
        if (mVerticalDivider != null) {
            if (mTvCancel.getVisibility() != GONE || mTvCancel.getVisibility() != GONE) {
                mVerticalDivider.setVisibility(VISIBLE);
            } else {
                mVerticalDivider.setVisibility(GONE);
            }
        }

        if (!TextUtils.isEmpty(builder.getInputHintText()))
            mEtInput.setHint(builder.getInputHintText());
        if (!TextUtils.isEmpty(builder.getHintColor()))
            mEtInput.setHintTextColor(Color.parseColor(builder.getHintColor()));
        // The field is hidden unless setShowInput(true) was called, but its text is still read on
        // confirm.
        if (builder.isShowInput()) {
            mEtInput.setVisibility(VISIBLE);
        } else {
            mEtInput.setVisibility(GONE);
        }
        // 0 means no icon. Any other value is used as a drawable resource id and drawn left of the
        // message at its intrinsic size.
        if (builder.getContentLeftIcon() != 0){
            Drawable drawable=builder.getContext().getDrawable(builder.getContentLeftIcon());
            mTvContent.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        }

        mTvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field means a later show of the same popup starts with an empty
                // field.
                mEtInput.setText("");
                dismiss();
            }
        });

        mTvEnsure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional. Without it, confirm only clears the field and closes.
                if (builder.getCustomPopupInterface() != null) {
                    // The text is read here, before the clear on the next line, so the callback
                    // gets what the user typed.
                    builder.getCustomPopupInterface().ensure(mEtInput.getText().toString());
                }
                mEtInput.setText("");
                dismiss();
            }
        });

    }

    /**
     * Defaults: an empty title and message hide those views, both buttons get preset labels, and
     * null colors leave the layout's colors in place.
     */
    public static class Builder {
        private Context context;
        private CustomPopupInterface mCustomPopupInterface;
        private String titleText = "";
        private String contentText = "";
        private String cancelText = "取消";
        private String ensureText = "确认";
        private String inputHintText = "";
        private String hintColor;
        private String cancelColor;
        private String ensureColor;
        private int contentLeftIcon;
        private boolean showInput = false;

        public Builder(Context context) {
            this.context = context;
        }

        public CustomPopupInterface getCustomPopupInterface() {
            return mCustomPopupInterface;
        }

        public Builder setCustomPopupInterface(CustomPopupInterface customPopupInterface) {
            mCustomPopupInterface = customPopupInterface;
            return this;
        }

        public Context getContext() {
            return context;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public String getTitleText() {
            return titleText;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public String getContentText() {
            return contentText;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public String getCancelText() {
            return cancelText;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public String getEnsureText() {
            return ensureText;
        }

        public Builder setEnsureText(String ensureText) {
            this.ensureText = ensureText;
            return this;
        }

        public String getInputHintText() {
            return inputHintText;
        }

        public Builder setInputHintText(String inputHintText) {
            this.inputHintText = inputHintText;
            return this;
        }

        public boolean isShowInput() {
            return showInput;
        }

        public Builder setShowInput(boolean showInput) {
            this.showInput = showInput;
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

        public String getHintColor() {
            return hintColor;
        }

        public Builder setHintColor(String hintColor) {
            this.hintColor = hintColor;
            return this;
        }


        public int getContentLeftIcon() {
            return contentLeftIcon;
        }

        public Builder setContentLeftIcon(int contentLeftIcon) {
            this.contentLeftIcon = contentLeftIcon;
            return this;
        }

        public interface CustomPopupInterface {
            void ensure(String content);
        }

        public CommonCenterPop build() {
            return new CommonCenterPop(this);
        }
    }
}
