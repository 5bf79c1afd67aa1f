/*
 * Shows contact details and, when a row is tapped, copies that row's text to the clipboard and
 * confirms with a toast.
 */
package com.bravivio.hotel.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClipboardUtils;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.tt.retrofit.ToastUtils;

/**
 * 联系我们
 */

public class ContactUsActivity extends BaseActivity {

    @BindView(R.id.item_qq)
    LinearLayout itemQq;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.item_wechat)
    LinearLayout itemWechat;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.item_email)
    LinearLayout itemEmail;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.item_address)
    LinearLayout itemAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @Override
    protected int getViewId() {
        return R.layout.activity_constact_us;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("联系我们");
    }

    /**
     * One handler serves all four rows; the clicked view's id picks which text view is copied.
     */
    @OnClick({R.id.item_qq, R.id.item_email, R.id.item_address, R.id.item_wechat})
    public void onViewClicked(View view) {
        // The copied text is whatever the view shows at tap time, since this class never writes
        // these TextViews.
        switch (view.getId()) {
            case R.id.item_qq:
                //QQ
                ClipboardUtils.copyText(tvQq.getText().toString());
                ToastUtils.showToast("QQ 已经复制到剪切板");
                break;
            // The row bound as item_wechat copies the tvPhone text, and its toast names the phone.
            case R.id.item_wechat:
                //电话
                ClipboardUtils.copyText(tvPhone.getText().toString());
                ToastUtils.showToast("电话 已经复制到剪切板");
                break;
            case R.id.item_email:
                //邮箱
                ClipboardUtils.copyText(tvEmail.getText().toString());
                ToastUtils.showToast("邮箱 已经复制到剪切板");
                break;
            case R.id.item_address:
                //地址
                ClipboardUtils.copyText(tvAddress.getText().toString());
                ToastUtils.showToast("地址 已经复制到剪切板");
                break;
        }
    }
}
