/*
 * Shows contact details; tapping a row copies the matching text view's content to the clipboard
 * and confirms with a toast. The copied value is whatever the layout currently displays.
 */
package com.bravivio.clouderwork.view.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.ClipUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;

public class ContactUsActivity extends BaseActivity{
    @BindView(R.id.item_qq)
    LinearLayout itemQq;
    @BindView(R.id.item_wechat)
    LinearLayout itemWechat;
    @BindView(R.id.item_address)
    LinearLayout itemAddress;
    @BindView(R.id.item_email)
    LinearLayout itemEmail;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_qq)
    TextView tvQq;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_constact_us;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("联系我们");
    }

    /**
     * The WeChat row copies the phone text view and its toast names the phone. Ids outside these
     * four cases do nothing.
     */
    @OnClick({R.id.item_address, R.id.item_email, R.id.item_qq, R.id.item_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_address:
                ClipUtils.copy(mContext,tvAddress.getText().toString());
                ToastUtils.showToast("地址 已经复制到剪切板");
                break;
            case R.id.item_email:
                ClipUtils.copy(mContext,tvEmail.getText().toString());
                ToastUtils.showToast("邮箱 已经复制到剪切板");

                break;
            case R.id.item_qq:
                ClipUtils.copy(mContext,tvQq.getText().toString());
                ToastUtils.showToast("QQ 已经复制到剪切板");
                break;
            case R.id.item_wechat:
                ClipUtils.copy(mContext,tvPhone.getText().toString());
                ToastUtils.showToast("电话 已经复制到剪切板");
                break;
        }
    }
}
