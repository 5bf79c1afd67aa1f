/*
 * Screen where the user types the verification code sent to the phone passed in the "phone" extra.
 * istimer compares the shared Tools.vcodeSendTime with the clock. If over 60 seconds have passed,
 * it shows the plain resend label in the lan color; otherwise it shows the remaining seconds in
 * grey and runs a CountDownTimer until the 60 seconds end. Tapping resend sends a new code only
 * while the plain label is shown, and a successful send restarts istimer. Reaching six characters
 * of input calls linkPhone, and onDestroy stops any running countdown.
 */
package com.bravivio.clouderwork.view.activity.setting;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bravivio.clouderwork.utils.Md5Util;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.VcodeEdit;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 帐号绑定输入验证码页面
 */
public class AccountLinkVcodeActivity extends BaseActivity {

    @BindView(R.id.account_link_vcodeMessage)
    TextView vcodeMessage;
    @BindView(R.id.account_link_vcode_edit)
    VcodeEdit vodeEdit;
    @BindView(R.id.account_link_resend)
    TextView resend;
    /**
     * Taken from the intent once in onCreate and reused by sendVcode.
     */
    String phone;
    CountDownTimer timer;
    /**
     * Copy of Tools.vcodeSendTime taken by istimer; onTick reads this copy rather than the shared
     * field.
     */
    long sendTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("账号关联");
        phone = getIntent().getStringExtra("phone");
        // The phone, prefixed " +", and an empty string fill the two placeholders of
        // R.string.yanzhengmayifasongzhi.
        vcodeMessage.setText(String.format(getString(R.string.yanzhengmayifasongzhi),
                " +" + phone, ""));
        istimer();
    }

    void istimer() {
        sendTime = Tools.vcodeSendTime;
        long currTime = System.currentTimeMillis();
        if ((currTime - sendTime) > 60 * 1000) {
            // An empty suffix gives the plain label, which onClick treats as the signal that
            // resending is allowed.
            resend.setText(String.format(getString(R.string.chongxinhuoquyanzhengma), ""));
            resend.setTextColor(getResources().getColor(R.color.lan));
        } else {
            // Example: 20500 ms since the send gives 20500 / 1000 = 20 by integer division, so the
            // suffix is "(40s)".
            String timestr = String.format(getString(R.string.chongxinhuoquyanzhengma), "(" + (60 - (currTime - sendTime) / 1000) + "s)");
            resend.setText(timestr);
            resend.setTextColor(getResources().getColor(R.color.hui5));

            // The timer lasts only the rest of the window, e.g. 60000 - 20500 = 39500 ms, ticking
            // each second.
            timer = new CountDownTimer(60 * 1000 - (currTime - sendTime), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Remaining seconds are recomputed from the clock rather than from
                    // millisUntilFinished, so the label tracks real time since the send.
                    long currTime = System.currentTimeMillis();
                    String timestr = String.format(getString(R.string.chongxinhuoquyanzhengma), "(" + (60 - (currTime - sendTime) / 1000) + "s)");
                    resend.setText(timestr);
                    resend.setTextColor(getResources().getColor(R.color.hui5));
                }

                @Override
                public void onFinish() {
                    // Restoring the plain label is what lets onClick send again.
                    resend.setText(String.format(getString(R.string.chongxinhuoquyanzhengma), ""));
                    resend.setTextColor(getResources().getColor(R.color.lan));
                }
            }.start();
        }
    }

    @OnTextChanged(R.id.account_link_vcode_edit)
    public void onTextChaged() {
        String vcode = vodeEdit.getText().toString();
        // The code is submitted automatically at exactly six characters; there is no confirm
        // button.
        if (vcode.length() == 6) {
            linkPhone();
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_account_link_vcode;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @OnClick(R.id.account_link_resend)
    public void onClick() {
        // The label text acts as the flag: while a "(Ns)" suffix is shown the texts differ and the
        // tap does nothing.
        if(resend.getText().toString().equals(String.format(getString(R.string.chongxinhuoquyanzhengma), ""))){
            sendVcode();
        }
    }

    void linkPhone() {

    }

    void sendVcode() {
        // Same parameters and sign as AccountLinkPhoneActivity.sendVcode, using the phone from the
        // intent.
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> map = new HashMap<>();
        map.put("session_token", session_token);
        map.put("vtype", "bind");
        map.put("phone", phone);
        long ts = System.currentTimeMillis();
        map.put("ts", String.valueOf(ts));
        map.put("sign", Md5Util.md5((ts) + SharedPreferencesUtil.instance().getNonce()));
        ClouderWorkApi.get_verifycode(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("验证码发送成功");
                // The shared time is updated before istimer, so the new countdown starts from this
                // send.
                Tools.vcodeSendTime = System.currentTimeMillis();
                istimer();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // timer is null when no countdown was started; cancelling stops ticks from updating views
        // of a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
