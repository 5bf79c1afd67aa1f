/*
 * Runs the account cancellation form: the user enters a phone number, requests a captcha for it,
 * and confirms with the phone and captcha. Both buttons first pass checkPhone. A successful
 * captcha request starts a shared 60-second countdown that keeps the captcha button disabled and
 * shows the seconds left. Two text watchers recompute whether confirm is enabled each time either
 * field changes. When the server accepts the cancellation, stored preferences are wiped, every
 * open activity is finished and the login screen is opened.
 */
package com.bravivio.hotel.ui.my;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bravivio.hotel.R;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.bean.CommonBean;
import com.bravivio.hotel.ui.login.LoginNewActivity;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

public class CancelAccountActivity extends BaseActivity {

    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.img_clear_phone)
    ImageView imgClearPhone;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.edt_captcha)
    EditText edtCaptcha;
    @BindView(R.id.txt_get_captcha)
    TextView txtGetCaptcha;
    @BindView(R.id.txt_confirm)
    TextView txtConfirm;
    @BindView(R.id.divider_1)
    View divider1;
    @BindView(R.id.divider_2)
    View divider2;

    @Override
    protected int getViewId() {
        return R.layout.activity_cancel_account;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("注销申请");
        // divider1 is selected exactly while the phone field has focus; divider2 below does the
        // same for the captcha field.
        edtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                divider1.setSelected(hasFocus);
            }
        });
        edtCaptcha.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                divider2.setSelected(hasFocus);
            }
        });
        imgClearPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtPhone.setText("");
            }
        });
        // A bad phone number only shows a toast and sends no request.
        txtGetCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkPhone()) {
                    requestCancelAccountCaptcha();
                }
            }
        });
        // Only the phone is checked on tap; the captcha length rule is applied by the watchers
        // below through the button's enabled state.
        txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkPhone()) {
                    requestConfirmCancelAccount();
                }
            }
        });


        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    // Confirm is enabled only for a captcha of 6 to 30 characters and a phone
                    // matching the library's simple mobile pattern, so a 4-character captcha keeps
                    // it disabled whatever the phone. The captcha watcher below repeats this exact
                    // test, so change both together.
                    boolean enable = edtCaptcha.getText().toString().length() >= 6 &&
                            edtCaptcha.getText().toString().length() <= 30 &&
                            RegexUtils.isMobileSimple(edtPhone.getText().toString());
                    txtConfirm.setEnabled(enable);
                }
            }
        });

        edtCaptcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    boolean enable = edtCaptcha.getText().toString().length() >= 6 &&
                            edtCaptcha.getText().toString().length() <= 30 &&
                            RegexUtils.isMobileSimple(edtPhone.getText().toString());
                    txtConfirm.setEnabled(enable);
                }
            }
        });
    }

    /**
     * Empty input gets its own message before the pattern test, so the user sees which of the two
     * rules failed.
     */
    private boolean checkPhone() {
        if (TextUtils.isEmpty(edtPhone.getText().toString())) {
            ToastUtils.showShort("请输入手机号");
            return false;
        }


        if (!RegexUtils.isMobileSimple(edtPhone.getText().toString())) {
            ToastUtils.showShort("请输入正确的手机号");
            return false;
        }

        return true;
    }

    // 60s 倒计时间
    private long totalTime = 60 * 1000;

    // 每 1s 走一步
    private long countDownInterval = 1000;

    /**
     * Built during field initialization, after totalTime and countDownInterval. Both must stay
     * declared above it, because fields initialize in textual order and the timer would otherwise
     * see 0 for both. It does not run until start() is called after a successful captcha request.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(totalTime, countDownInterval) {

        public void onTick(long millisUntilFinished) {
            // Integer division rounds down: 59,600 ms left gives 59, and the label shows 59s.
            int secend = (int) (millisUntilFinished / countDownInterval);
            // Disabled on every tick so the button stays locked for the whole countdown.
            txtGetCaptcha.setEnabled(false);
            txtGetCaptcha.setText(secend + "s");
        }

        public void onFinish() {
            // 在此方法中恢复控件状态
            txtGetCaptcha.setEnabled(true);
            txtGetCaptcha.setText("获取验证码");
        }
    };

    @Override
    protected void onDestroy() {
        // The countdown outlives the screen otherwise, and its ticks reach views already unbound.
        mCountDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * 获取注销账号验证码
     */
    private void requestCancelAccountCaptcha() {
        HttpCompanyApi.requestCancelAccountCaptcha(edtPhone.getText().toString(), new DefaultObserver<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // A code of 0 counts as success, and only then does the countdown start; any
                // failure leaves the button usable for an immediate retry.
                if (commonBean.getCode() == 0) {
                    ToastUtils.showShort("发送成功!");
                    mCountDownTimer.start();
                } else {
                    ToastUtils.showShort("获取验证码失败!"+commonBean.getMessage());
                }
            }

            @Override
            public void onFail(int code, String message) {
                ToastUtils.showShort("获取验证码失败!"+message);
            }
        });
    }

    private void requestConfirmCancelAccount() {
        HttpCompanyApi.requestConfirmCancelAccount(edtPhone.getText().toString(), edtCaptcha.getText().toString(), new DefaultObserver<CommonBean>() {
            @Override
            public void onFail(int code, String message) {
                ToastUtils.showShort("注销失败:"+message);
            }

            @Override
            public void onSuccess(CommonBean commonBean) {
                // On acceptance the default preference store is cleared, every activity is
                // finished and the login screen is started. Any other code, like onFail, only
                // shows a toast and leaves this screen open.
                if (commonBean.getCode() == 0) {
                    SPUtils.getInstance().clear();
                    ActivityUtils.finishAllActivities();
                    ActivityUtils.startActivity(LoginNewActivity.class);
                } else {
                    ToastUtils.showShort("注销失败:"+commonBean.getMessage());
                }
            }
        });
    }

}
