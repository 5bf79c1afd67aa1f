/*
 * A centered dialog that shows one clock-in record: its time, address, remark text and a remark
 * image, all taken from a Builder. Each field appears only when its string is non-empty, and the
 * whole remark block is hidden when both the remark text and the image are absent. Tapping the
 * image opens it in a preview screen, and the close icon dismisses the dialog.
 */
package com.bravivio.clouderwork.view.popupwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.FilePreviewActivity;

public class ClockInDetailPopup extends CenterPopupView {
    private TextView tvTime;
    private TextView tvAddr;
    private TextView tvRemark;
    private ImageView ivRemark;
    private ImageView ivClose;
    private LinearLayout llRemarkInfo;
    /**
     * Kept by reference and read in onCreate, so setter calls made after build() but before the
     * popup is created still take effect.
     */
    private Builder builder;


    public ClockInDetailPopup(Builder builder) {
        super(builder.getContext());
        this.builder = builder;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_clockin_detail;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tvTime = findViewById(R.id.tv_clockIn_time);
        tvAddr = findViewById(R.id.tv_clockIn_addr);
        tvRemark = findViewById(R.id.tv_clockIn_remark);
        ivRemark = findViewById(R.id.iv_clockIn_remark);
        ivClose = findViewById(R.id.iv_close);
        llRemarkInfo = findViewById(R.id.ll_remark_info);
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // TextUtils.isEmpty is true for both null and "", so an unset field and an empty field
        // both hide their view.
        if (!TextUtils.isEmpty(builder.getTime())) {
            tvTime.setText(builder.getTime());
            tvTime.setVisibility(VISIBLE);
        } else {
            tvTime.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(builder.getAddress())) {
            tvAddr.setText(builder.getAddress());
            tvAddr.setVisibility(VISIBLE);
        } else {
            tvAddr.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(builder.getRemark())) {
            tvRemark.setText(builder.getRemark());
            tvRemark.setVisibility(VISIBLE);
        } else {
            tvRemark.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(builder.getImage())) {
            // The same image string goes to the Glide helper for display and to
            // FilePreviewActivity when tapped.
            GlideUtils.loadImageGrayPlaceholder(builder.getImage(), ivRemark);
            ivRemark.setVisibility(VISIBLE);
            ivRemark.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    FilePreviewActivity.open(builder.getContext(), builder.getImage());
                }
            });
        } else {
            ivRemark.setVisibility(GONE);
        }

        // This must run after the remark and image checks above, because it reads the visibilities
        // they just set.
        if (ivRemark.getVisibility() == GONE && tvRemark.getVisibility() == GONE) {
            llRemarkInfo.setVisibility(GONE);
        } else {
            llRemarkInfo.setVisibility(VISIBLE);
        }

    }

    /**
     * Holds the dialog's content. The setters return the builder for chaining, except setContext.
     */
    public static class Builder {
        private Context context;
        private String time;
        private String address;
        private String remark;
        private String image;

        public Builder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        public String getTime() {
            return time;
        }

        public Builder setTime(String time) {
            this.time = time;
            return this;
        }

        public String getAddress() {
            return address;
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public String getRemark() {
            return remark;
        }

        public Builder setRemark(String remark) {
            this.remark = remark;
            return this;
        }

        public String getImage() {
            return image;
        }

        public Builder setImage(String image) {
            this.image = image;
            return this;
        }

        public ClockInDetailPopup build() {
            return new ClockInDetailPopup(this);
        }
    }

}
