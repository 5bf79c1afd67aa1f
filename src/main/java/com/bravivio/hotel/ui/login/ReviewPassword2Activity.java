/*
 * Second step of password recovery: the user types the received verification code and a new
 * password twice, and these are submitted to the presenter's reviewPassword with the account from
 * the "phone" extra. A 60 second countdown in timeText starts at creation and after each
 * successful resend. When it ends the label turns into the resend text, and tapping it opens a
 * captcha dialog whose answer triggers sendVcode with the "forget" purpose. OnTextChaged keeps
 * isNext and the next button's look in step with the three fields, and onClick submits only while
 * isNext is set. The presenter holds this screen as its ReviewPasswordView from onCreate until
 * onDestroy, which also cancels the timer.
 */
package com.bravivio.hotel.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bravivio.clouderwork.interanl.component.DaggerRegisterComponent;
import com.bravivio.clouderwork.model.RegisterModule;
import com.bravivio.clouderwork.presenter.RegisterPresenter;
import com.bravivio.clouderwork.presenter.impl.RegisterContrack;
import com.bravivio.clouderwork.utils.StringUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.dialog.SecurityCodeDialog;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;

public class ReviewPassword2Activity extends BaseActivity implements RegisterContrack.View, RegisterContrack.ReviewPasswordView, SecurityCodeDialog.OnOkClickListener {
    @BindView(R.id.activity_review2_title)
    TextView titleText;
    @BindView(R.id.activity_review2_vcode)
    AppCompatEditText vcodeEdit;
    @BindView(R.id.activity_review2_time)
    TextView timeText;
    @BindView(R.id.activity_review2_password)
    AppCompatEditText passwordEdit;
    @BindView(R.id.activity_review2_showpws)
    ImageView showpwsImg;
    @BindView(R.id.activity_review2_repassword)
    AppCompatEditText repasswordEdit;
    @BindView(R.id.activity_review2_reshowpws)
    ImageView reshowpwsImg;
    @BindView(R.id.activity_review2_next)
    TextView nextText;
    CountDownTimer timer;
    RegisterPresenter presenter;
    String phone;
    /**
     * Set only by OnTextChaged and false at start, so next does nothing until some watched text
     * changes while all three fields are filled.
     */
    boolean isNext;
    private SecurityCodeDialog securityCodeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phone = getIntent().getStringExtra("phone");
        // The title picks one of two format strings by whether the account passes
        // StringUtils.isPhone; both get the account as their argument.
        if(StringUtils.isPhone(phone)) {
            titleText.setText(String.format(getResources().getString(R.string.yanzhengmayifasong), phone));
        } else {
            titleText.setText(String.format(getResources().getString(R.string.yanzhengmayifasong_you), phone));
        }
        // The keyboard request is deferred 400 ms through a Handler on this thread's looper, so it
        // runs after onCreate returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                vcodeEdit.setFocusable(true);
                vcodeEdit.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) vcodeEdit.getContext().getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(vcodeEdit, 0);
            }
        }, 400);
        // The countdown runs from the moment the screen opens, so resend stays unavailable for the
        // first 60 seconds.
        startTimer();
        presenter = DaggerRegisterComponent.builder().registerModule(new RegisterModule(this)).build().presenter();
        // Held as the concrete RegisterPresenter so this second view can be attached;
        // reviewPasswordSuccess and reviewPasswordFail arrive through it.
        presenter.setReviewPasswordView(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_review_password2;
    }

    @OnTextChanged({R.id.activity_review2_vcode, R.id.activity_review2_repassword, R.id.activity_review2_password, R.id.activity_review2_time})
    protected void OnTextChaged() {
        String vcode = vcodeEdit.getText().toString();
        String psw = passwordEdit.getText().toString();
        String repsw = repasswordEdit.getText().toString();
        if(TextUtils.isEmpty(vcode) || TextUtils.isEmpty(psw) || TextUtils.isEmpty(repsw)) {
            nextText.setBackgroundResource(R.drawable.layout_login_lan1);
            isNext = false;
        } else {
            nextText.setBackgroundResource(R.drawable.layout_login_lan);
            isNext= true;
        }
    }
    @OnClick({R.id.activity_review2_showpws, R.id.activity_review2_reshowpws, R.id.activity_review2_next, R.id.activity_review2_back, R.id.activity_review2_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_review2_back:
                finish();
                break;
            case R.id.activity_review2_showpws:
                // The two states are the bare TYPE_TEXT_VARIATION_PASSWORD value and that value
                // combined with TYPE_CLASS_TEXT. Each click moves to the other state and swaps the
                // icon between login_icon_input_bukejian and login_icon_input_kejian. Any other
                // starting input type takes the else branch first.
                if(passwordEdit.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    showpwsImg.setImageResource(R.drawable.login_icon_input_bukejian);
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    showpwsImg.setImageResource(R.drawable.login_icon_input_kejian);
                }
                break;
            case R.id.activity_review2_reshowpws:
                // Same two-state toggle for the repeat field, with its own icon.
                if(repasswordEdit.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    reshowpwsImg.setImageResource(R.drawable.login_icon_input_bukejian);
                    repasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    repasswordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    reshowpwsImg.setImageResource(R.drawable.login_icon_input_kejian);
                }
                break;
            case R.id.activity_review2_next:
                if(isNext) {
                    String password = passwordEdit.getText().toString();
                    String repassword = repasswordEdit.getText().toString();
                    String vcode = vcodeEdit.getText().toString();
                    // Both entries must be 6 to 20 characters inclusive: lengths 6 and 20 pass,
                    // while 5 or 21 stop here with a toast. Equality is compared only after both
                    // lengths pass.
                    if((password.length() < 6 || password.length() >20) || (repassword.length() < 6 || repassword.length() >20)) {
                        ToastUtils.showToast("密码限制长度在6-20位");
                        return;
                    }
                    if(!password.equals(repassword)) {
                        ToastUtils.showToast("新密码与再次输入密码不一致");
                        return;
                    }
                    // The code is sent as typed; its length and format are not checked here.
                    if(presenter != null) {
                        presenter.reviewPassword(phone, password, vcode);
                    }
                }
                break;
            case R.id.activity_review2_time:
                // Resend works only once onFinish has written this exact label; while the
                // countdown shows seconds, the tap is ignored.
                if(timeText.getText().toString().equals("重发")) {
                    showSecurityDialog();
                }
                break;
        }
    }
    private void showSecurityDialog() {
        if (securityCodeDialog == null) {
            securityCodeDialog = new SecurityCodeDialog(this);
            securityCodeDialog.builder().setCanceledOnTouchOutside(true);
            securityCodeDialog.setOnOkClickListener(this);
        }
        securityCodeDialog.get_captcha_image();
        securityCodeDialog.show();
    }
    /**
     * Resets timeText to the counting look and starts a fresh timer. onTick shows whole seconds
     * left, so 59987 ms remaining becomes "59s", and onFinish switches to the resend label and
     * styling.
     */
    void startTimer() {
        timeText.setText("60s");
        timeText.setTextColor(getResources().getColor(R.color.hui7));
        timeText.setBackgroundResource(R.color.transparent);
        timeText.setTextSize(16);
        // Each call creates a new timer and overwrites the field, so onDestroy can cancel only the
        // most recent one.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                timeText.setText(l/1000 + "s");
            }

            @Override
            public void onFinish() {
                timeText.setText("重发");
                timeText.setTextColor(getResources().getColor(R.color.lan));
                timeText.setBackgroundResource(R.drawable.layout_edittext_lan);
                timeText.setTextSize(12);
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing to timeText, and the presenter's review view
        // is detached from this screen.
        if(timer != null) {
            timer.cancel();
        }
        if(presenter != null) {
            presenter.setReviewPasswordView(null);
        }
        super.onDestroy();
    }

    @Override
    public void setPresenter(RegisterContrack.Presenter presenter) {

    }

    @Override
    public void sendVcodeSuccess(String phone) {
        // After a successful resend the countdown restarts at 60s, which also replaces the resend
        // label so it cannot be tapped again.
        ToastUtils.showToast("发送验证码成功");
        startTimer();
    }

    @Override
    public void sendVcodeFail(String phone) {

    }

    @Override
    public void reviewPasswordSuccess(String phone, String password) {
        ToastUtils.showToast("找回成功");
        finish();
    }

    @Override
    public void reviewPasswordFail() {

    }
    @Override
    public void onOkClicked(String mHashkey, String answer) {
        // Resends to the account from the extra, not to anything typed on this screen.
        String phone = this.phone;
        if(presenter != null) {
            presenter.sendVcode(phone, "forget", mHashkey, answer);
        }
    }
}
