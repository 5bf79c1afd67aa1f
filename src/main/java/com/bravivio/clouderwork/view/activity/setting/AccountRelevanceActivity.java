/*
 * Lets the signed-in user attach a second contact to the account, mainly an email confirmed by a
 * verification code. onCreate reads the stored username and the sticky UserProfileBean from RxBus,
 * then adapts the layout. An email username relabels the action to phone binding and hides the
 * code row. A profile that already has an email hides the inputs and shows the bound address.
 * Typing re-runs setViewEnabled, getCode requests a code and starts a 60-second resend countdown,
 * and submitData sends address and code, then closes the screen.
 */
package com.bravivio.clouderwork.view.activity.setting;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.Md5Util;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StringUtils;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class AccountRelevanceActivity extends BaseActivity {
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.tv_at_account)
    TextView tvAtAccount;
    @BindView(R.id.tv_ems)
    TextView tvEms;
    @BindView(R.id.et_esm)
    EditText etEsm;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.tv_relevance)
    TextView tvRelevance;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    /**
     * Login name read once in onCreate; whether it is an email decides which enabling rules
     * setViewEnabled applies.
     */
    private String username;
    /**
     * Kept in a field so onDestroy can cancel the countdown when the screen closes mid-count.
     */
    private CountDownTimer timer;

    @Override
    protected int getViewId() {
        return R.layout.activity_account_relevance;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("帐号关联");

        username = SharedPreferencesUtil.instance().getUsername();
        tvAtAccount.setText("当前帐号： " + username);
        // An email username switches the screen to phone binding, so the code row is hidden and
        // only the top field matters.
        if (StringUtils.isEmail(username)) {
            tvRelevance.setText("绑定手机");
            llCode.setVisibility(View.GONE);
        }
        etEsm.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);

        // A null result is handled: the bound-email line is then not shown and the input layout
        // stays visible.
        userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        if (userProfileBean != null && !TextUtils.isEmpty(userProfileBean.getEmail())) {
            tvEms.setVisibility(View.VISIBLE);
            llLayout.setVisibility(View.GONE);
            tvEms.setText("已绑定: " + userProfileBean.getEmail());
        }
    }

    /**
     * Shared by both edit texts, so a change in either field re-evaluates every button state.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            setViewEnabled();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public void setViewEnabled() {
        String mEsm = etEsm.getText().toString();
        String mCode = etCode.getText().toString();
        if (StringUtils.isEmail(username)) {
            if (TextUtils.isEmpty(mEsm)) {
                tvRelevance.setEnabled(false);
            } else {
                tvRelevance.setEnabled(true);
            }
        } else {
            if (TextUtils.isEmpty(mEsm) || TextUtils.isEmpty(mCode)) {
                tvRelevance.setEnabled(false);
            } else {
                tvRelevance.setEnabled(true);
            }
            if (TextUtils.isEmpty(mCode)) {
                imgDelete.setVisibility(View.GONE);
            } else {
                imgDelete.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(mEsm)) {
                tvGetcode.setEnabled(false);
            } else {
                tvGetcode.setEnabled(true);
            }

        }
    }

    /**
     * Proceeds only when both fields are filled, the top field is a valid email and a session
     * token exists. Every other case returns without a request, and only the invalid-email case
     * shows a toast.
     */
    void submitData() {
        String mEsm = etEsm.getText().toString();
        String mCode = etCode.getText().toString();
        if (TextUtils.isEmpty(mCode) || TextUtils.isEmpty(mEsm)) {
            return;
        }
        if (StringUtils.isEmail(mEsm)) {
            String session_token = SharedPreferencesUtil.instance().getSession_token();
            if (session_token == null) {
                return;
            }
            Map<String, String> map = new HashMap<>();
            // The typed code is sent under both the vcode and chcode keys.
            map.put("target", etEsm.getText().toString());
            map.put("vcode", etCode.getText().toString());
            map.put("chcode", etCode.getText().toString());
            map.put("session_token", session_token);
            ClouderWorkApi.put_user_bind(map, new DefaultObserver<BaseBean>() {
                @Override
                public void onSuccess(BaseBean cloudBaseResponse) {
                    ToastUtils.showToast("关联邮箱成功");
                    // Writes the new address into the profile object taken in onCreate, so code
                    // holding that object sees the binding.
                    if (userProfileBean != null) {
                        userProfileBean.setEmail(etEsm.getText().toString());
                    }
                    finish();
                }

                @Override
                public void onFail(int code, String msg) {
                }
            });
        } else {
            ToastUtils.showToast("请输入正确的邮箱");
        }
    }

    /**
     * Buttons are routed by view id: submit, request code, or clear the code field, which also
     * hides the delete icon through the text watcher.
     */
    @OnClick({R.id.tv_relevance, R.id.tv_getcode, R.id.img_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_relevance:
                submitData();
                break;
            case R.id.tv_getcode:
                getCode();
                break;
            case R.id.img_delete:
                etCode.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Validates the address first, so no request is sent for malformed input. The countdown starts
     * only after the server reports success.
     */
    public void getCode() {
        String email = etEsm.getText().toString();
        if (!StringUtils.isEmail(email)) {
            ToastUtils.showToast("请输入正确的邮箱");
            return;
        }
        // long plus String concatenates, so the signature is the MD5 of the timestamp digits
        // followed by the stored nonce; for example, time 123 and nonce "ab" hash the text
        // "123ab".
        long time = System.currentTimeMillis();
        ClouderWorkApi.pose_verifycode_check("bind", email, SharedPreferencesUtil.instance().getSession_token(),
                time+"",
                Md5Util.md5(time + SharedPreferencesUtil.instance().getNonce()), new DefaultObserver<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean cloudBaseResponse) {
                        ToastUtils.showToast("发送验证码成功");
                        startTimer();
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });

    }

    /**
     * Locks the get-code label for 60 seconds while showing the seconds left. At the end it
     * restores the label as a resend button with its selector background and smaller text.
     */
    void startTimer() {
        // Ticks use integer division of the remaining milliseconds, so 59999 ms left shows 59s;
        // this initial label covers the full 60.
        tvGetcode.setText("60s");
        tvGetcode.setBackgroundResource(R.color.transparent);
        tvGetcode.setEnabled(false);
        tvGetcode.setTextSize(16);
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetcode.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                tvGetcode.setText("重发");
                tvGetcode.setEnabled(true);
                tvGetcode.setBackgroundResource(R.drawable.sel_account_relevance_code);
                tvGetcode.setTextSize(12);
            }
        };
        timer.start();
    }

    /**
     * Set in onCreate and read by submitData's success callback; may be null.
     */
    UserProfileBean userProfileBean;

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing to views of a destroyed activity.
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }
}
