/*
 * Collects a phone number and verification code for a user who signed in through a ShareSDK
 * platform. onCreate reads the platform name from the "plat" extra, shows that platform's stored
 * nickname, avatar and badge, and makes the activity the text watcher for both inputs. The code
 * button checks the phone and opens a captcha dialog; its OK leads to getCode, and a successful
 * verify-code request starts a 60-second resend countdown. The next button sends platform, phone
 * and code to LoginAndRegisterPresenter, which reports back through thirdRegisterSuccess.
 */
package com.bravivio.hotel.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.bravivio.clouderwork.presenter.LoginAndRegisterPresenter;
import com.bravivio.clouderwork.presenter.impl.RegisterOtherView;
import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.Md5Util;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.dialog.SecurityCodeDialog;
import com.bravivio.clouderwork.widget.CustomEditText;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.model.clouderwork.LoginBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

public class RegisterOtherActivity extends BaseActivity implements TextWatcher,
        SecurityCodeDialog.OnOkClickListener, RegisterOtherView {

    @BindView(R.id.img_register_other_herder)
    ImageView imgRegisterOtherHerder;
    @BindView(R.id.img_register_other_identification)
    ImageView imgIdentification;
    @BindView(R.id.text_register_other_name)
    TextView textRegisterOtherName;
    @BindView(R.id.eit_register_other_phone)
    CustomEditText eitRegisterOtherPhone;
    @BindView(R.id.activity_register1_phonelayout)
    LinearLayout activityRegister1Phonelayout;
    @BindView(R.id.eit_register_other_code)
    CustomEditText eitRegisterOtherCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.activity_review2_next)
    TextView activityReview2Next;
    /**
     * Created on first use and reused for every later captcha prompt.
     */
    private SecurityCodeDialog securityCodeDialog;
    /**
     * Platform name from the launching intent; it picks the badge icon and is sent with the phone
     * and code to the presenter.
     */
    private String tmpPlatform;
    private Platform platform;
    /**
     * At most one countdown runs: startTimer cancels the previous one and onDestroy cancels the
     * last.
     */
    private CountDownTimer timer;
    private LoginAndRegisterPresenter loginAndRegisterPresenter;

    @Override
    protected int getViewId() {
        return R.layout.activity_register_other;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("");
        // This activity watches both fields, so an edit in either one re-evaluates the next
        // button.
        eitRegisterOtherPhone.addTextChangedListener(this);
        eitRegisterOtherCode.addTextChangedListener(this);
        tmpPlatform = getIntent().getStringExtra("plat");
        // When ShareSDK returns no platform for the name, the header views keep their layout
        // defaults.
        platform = ShareSDK.getPlatform(tmpPlatform);
        if (platform != null) {
            textRegisterOtherName.setText(platform.getDb().getUserName());
            GlideUtils.loadImageCircle(platform.getDb().getUserIcon(), imgRegisterOtherHerder);
            // SinaWeibo uses login_icon_3, QQ login_icon_2 and Wechat login_icon_1; any other name
            // leaves the badge unchanged.
            if (tmpPlatform.equals(SinaWeibo.NAME)) {
                imgIdentification.setImageResource(R.drawable.login_icon_3);
            } else if (tmpPlatform.equals(QQ.NAME)) {
                imgIdentification.setImageResource(R.drawable.login_icon_2);
            } else if (tmpPlatform.equals(Wechat.NAME)) {
                imgIdentification.setImageResource(R.drawable.login_icon_1);
            }
        }
        // The presenter exists only after this, so the click handler and onDestroy rely on
        // onCreate having completed.
        bindPresenter();

    }

    void startTimer() {
        // The grey 60s label is set before the first tick arrives, and a fresh timer replaces any
        // running one, so a repeated send restarts at 60.
        tvCode.setText("重新发送（60s)");
        tvCode.setTextColor(getResources().getColor(R.color.hui7));
        if (timer != null) {
            timer.cancel();
        }
        // Runs 60,000 ms in 1,000 ms steps; the label shows whole seconds by integer division, so
        // 59,400 ms left displays 59s.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // tvCode is set to null when the view bindings are cleared, so a late tick must
                // not touch it.
                if (tvCode != null) {
                    tvCode.setText("重新发送（" + millisUntilFinished / 1000 + "s)");
                }
            }

            @Override
            public void onFinish() {
                if (tvCode != null) {
                    tvCode.setText("重新发送");
                    // Once counting ends, the label returns to the main colour.
                    tvCode.setTextColor(getResources().getColor(R.color.main));
                }
            }
        };
        timer.start();
    }

    @OnClick({R.id.activity_review2_next, R.id.tv_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_review2_next:
                // Spaces are stripped from both inputs before they are sent.
                loginAndRegisterPresenter.chageQuickPassword(mContext, tmpPlatform, eitRegisterOtherPhone.getText().toString()
                        .replaceAll(" ", ""), eitRegisterOtherCode.getText().toString()
                        .replaceAll(" ", ""));
                break;
            case R.id.tv_code:
                String mOtherPhone = eitRegisterOtherPhone.getText().toString();
                // An empty phone is ignored silently, a malformed one shows a toast, and only a
                // valid number opens the captcha dialog.
                if (TextUtils.isEmpty(mOtherPhone)) {
                    return;
                } else if (!ContextUtils.isPhone(mOtherPhone)) {
                    ToastUtils.showToast("请输入正确手机号");
                    return;
                }
                showSecurityDialog();
                break;
        }
    }

    private void showSecurityDialog() {
        if (securityCodeDialog == null) {
            securityCodeDialog = new SecurityCodeDialog(this);
            securityCodeDialog.builder().setCanceledOnTouchOutside(true);
            securityCodeDialog.setOnOkClickListener(this);
        }
        // Each showing loads a fresh captcha image, even when the dialog is reused.
        securityCodeDialog.get_captcha_image();
        securityCodeDialog.show();
    }

    void getCode(String mOtherPhone, String mHashkey, String answer) {
        // The same millisecond timestamp is sent as text and also hashed together with the stored
        // nonce, so ts 12345 is sent as "12345" and signed as md5("12345" + nonce).
        long ts = System.currentTimeMillis();
        ClouderWorkApi.verifycode(mOtherPhone, "quick_login", ts + "",
                Md5Util.md5(ts + SharedPreferencesUtil.instance().getNonce()), mHashkey, answer,
                new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean verifycode) {
                        // The countdown starts only after the request succeeds; a failure leaves
                        // the label as it was.
                        startTimer();
                    }

                    @Override
                    public void onFail(int status, String msg) {

                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String mPhone = eitRegisterOtherPhone.getText().toString();
        String mCode = eitRegisterOtherCode.getText().toString();
        // Next is enabled only while both fields are non-empty; their content is not validated
        // here.
        if (!TextUtils.isEmpty(mPhone) && !TextUtils.isEmpty(mCode)) {
            activityReview2Next.setEnabled(true);
        } else {
            activityReview2Next.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onOkClicked(String mHashkey, String answer) {
        String mOtherPhone = eitRegisterOtherPhone.getText().toString();
        getCode(mOtherPhone, mHashkey, answer);
    }

    @Override
    public void bindPresenter() {
        loginAndRegisterPresenter = new LoginAndRegisterPresenter();
        loginAndRegisterPresenter.setmRegisterOtherView(this);
    }

    @Override
    public void unbindPresenter() {

    }

    @Override
    public void thirdRegisterSuccess(String phone, LoginBean bean) {
        Intent mIntent = new Intent();
        // The intent carries the platform nickname and avatar, type 1 and the phone, and the
        // activity finishes after starting it.
        mIntent.putExtra("name", platform.getDb().getUserName());
        mIntent.putExtra("avatar", platform.getDb().getUserIcon());
        mIntent.putExtra("type", 1);
        mIntent.putExtra("phone", phone);
        startActivity(mIntent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped before teardown so no tick arrives after destruction.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
        loginAndRegisterPresenter.onDestory();
    }
}
