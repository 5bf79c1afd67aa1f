/*
 * First step of password recovery. The user enters an account, which must pass
 * ContextUtils.isPhone or isEmail, and then answers a captcha dialog. After that the presenter is
 * asked to send a verification code with the "forget" purpose. A non-empty "phone" extra pre-fills
 * the field. A successful send comes back through sendVcodeSuccess, which opens
 * ReviewPassword2Activity with the account, and a later RxBus post on the "reviewpassword" tag
 * closes this screen; the bus registration in onCreate is paired with the unregister in onDestroy.
 */
package com.bravivio.hotel.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.interanl.component.DaggerRegisterComponent;
import com.bravivio.clouderwork.model.RegisterModule;
import com.bravivio.clouderwork.presenter.impl.RegisterContrack;
import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.dialog.SecurityCodeDialog;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;

public class ReviewPassword1Activity extends BaseActivity implements RegisterContrack.View, SecurityCodeDialog.OnOkClickListener {
    @BindView(R.id.activity_review_password1_phone)
    AppCompatEditText phoneEdit;
    @BindView(R.id.activity_review_password1_deletePhone)
    ImageView deletePhoneImg;
    @BindView(R.id.activity_review_password1_next)
    TextView nextText;
    RegisterContrack.Presenter presenter;
    String phone;
    private SecurityCodeDialog securityCodeDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // phoneEdit is used right after super.onCreate, so the bound views must already be set by
        // then; an absent or empty extra leaves the field as laid out.
        phone = getIntent().getStringExtra("phone");
        if(!TextUtils.isEmpty(phone)) {
            phoneEdit.setText(phone);
        }
        // Focus and the soft keyboard are requested 400 ms later from the view's own message
        // queue, not inline, so they run only after onCreate has returned.
        phoneEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                phoneEdit.setFocusable(true);
                phoneEdit.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) phoneEdit.getContext().getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(phoneEdit, 0);
            }
        }, 400);
        // The component is built with this activity inside RegisterModule, which is how the
        // presenter reaches the View callbacks below.
        presenter = DaggerRegisterComponent.builder().registerModule(new RegisterModule(this)).build().presenter();
        RxBus.get().register(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_review_password1;
    }

    @OnTextChanged(R.id.activity_review_password1_phone)
    protected void onTextChanged() {
        String phone = phoneEdit.getText().toString();
        if(TextUtils.isEmpty(phone)) {
            nextText.setBackgroundResource(R.drawable.layout_login_lan1);
        } else  {
            nextText.setBackgroundResource(R.drawable.layout_login_lan);
        }
    }
    @OnClick({R.id.activity_review_password1_cancle,R.id.activity_review_password1_next, R.id.activity_review_password1_deletePhone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_review_password1_deletePhone:
                phoneEdit.setText("");
                break;
            case R.id.activity_review_password1_cancle:
                finish();
                break;
            case R.id.activity_review_password1_next:
                // Empty input is ignored with no message. Anything else must pass isPhone or
                // isEmail: a value failing both only gets a toast and never opens the dialog.
                String phone = phoneEdit.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    return;
                }
                if (!ContextUtils.isPhone(phone) && !ContextUtils.isEmail(phone)) {
                    ToastUtils.showToast("请输入正确帐号");
                    return;
                }
                showSecurityDialog();
                break;
        }
    }
    private void showSecurityDialog() {
        // The dialog and its listener are set up once and reused, but get_captcha_image still runs
        // before every show.
        if (securityCodeDialog == null) {
            securityCodeDialog = new SecurityCodeDialog(this);
            securityCodeDialog.builder().setCanceledOnTouchOutside(true);
            securityCodeDialog.setOnOkClickListener(this);
        }
        securityCodeDialog.get_captcha_image();
        securityCodeDialog.show();
    }
    @Override
    public void setPresenter(RegisterContrack.Presenter presenter) {

    }

    @Override
    public void sendVcodeSuccess(String phone) {
        // Forwards the account reported by the presenter, not the current field text, to the next
        // step.
        Intent intent = new Intent(this, ReviewPassword2Activity.class);
        intent.putExtra("phone", phone);
        startActivity(intent);

    }

    @Override
    public void sendVcodeFail(String phone) {

    }
    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }
    @Subscribe(tags = {@Tag("reviewpassword")})
    public void onreviewSuccess(BaseBean baseBean) {
        finish();
    }
    @Override
    public void onOkClicked(String mHashkey, String answer) {
        // The field is read again at confirm time, so edits made while the dialog was open are
        // what gets sent, together with the dialog's key and answer.
        String phone = phoneEdit.getText().toString();
        if(presenter != null) {
            presenter.sendVcode(phone, "forget", mHashkey, answer);
        }
    }
}
