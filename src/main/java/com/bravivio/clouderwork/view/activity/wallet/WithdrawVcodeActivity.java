/*
 * Asks for a six-digit code to confirm a withdrawal whose amount, account, type, fee, actual
 * amount and account info arrive as intent extras. On create it masks the phone number from the
 * sticky profile event. If the last code was sent less than a minute ago, it shows a live
 * countdown of the seconds remaining. A text watcher submits the request as soon as six characters
 * are entered. Success posts a withdrawSuccess bus event, opens WithdrawSuccessActivity with the
 * same extras, resets the send time and finishes with RESULT_OK. The close view or any unconsumed
 * touch simply finishes the screen.
 */
package com.bravivio.clouderwork.view.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseAppCompatActivityFixOBug;
import com.bravivio.clouderwork.widget.PasswordInputView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class WithdrawVcodeActivity extends BaseAppCompatActivityFixOBug {


    @BindView(R.id.withdraw_vcode_phone)
    TextView vcodePhone;
    @BindView(R.id.withdraw_vcode_edit)
    PasswordInputView vcodeEdit;


    /**
     * Created only while the one-minute countdown is still running, and cancelled in onDestroy.
     */
    CountDownTimer timer;
    UserProfileBean userProfileBean;
    String phone;
    /**
     * Wall-clock millis of the last code send, copied from Tools.vcodeSendTime. A value of 0
     * always makes the elapsed time exceed a minute, so no countdown is shown.
     */
    long sendTime;
    /**
     * Copied unchanged from the intent extras; they are null if the caller did not supply them,
     * and are forwarded as-is to the request and the success screen.
     */
    String amount,account,type,shouxufei,shiji,account_info;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_vcode);
        ButterKnife.bind(this);

        amount = getIntent().getStringExtra("amount");
        account = getIntent().getStringExtra("account");
        type = getIntent().getStringExtra("type");
        shouxufei = getIntent().getStringExtra("shouxufei");
        shiji = getIntent().getStringExtra("shiji");
        account_info = getIntent().getStringExtra("account_info");

        userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        sendTime = Tools.vcodeSendTime;

        if(userProfileBean!=null) {
            phone = userProfileBean.getPhone();
            // Keeps the first three characters and everything from index 7 on. An 11-digit number
            // therefore shows its first three and last four digits around "XXXX". The number must
            // have at least 7 characters, or substring throws.
            phone = phone.substring(0, 3) + "XXXX" + phone.substring(7);

            long currTime = System.currentTimeMillis();
            // Example: sent 15 s ago, so 60 - 15000/1000 = 45. The label shows "(45s)" and the
            // timer runs for 45000 ms.
            if(currTime - sendTime >60*1000) {
                vcodePhone.setText(String.format(getString(R.string.yanzhengmayifasongzhi), phone, ""));
            }else {
                String timestr = String.format(getString(R.string.yanzhengmayifasongzhi), phone, "(" + (60 - (currTime - sendTime) / 1000) + "s)");
                // The countdown suffix is passed alongside the full text and the hui3 colour.
                ContextUtils.setStrColorForTextView(vcodePhone, timestr, "(" + (60 - (currTime - sendTime) / 1000) + "s)", getResources().getColor(R.color.hui3));
                timer = new CountDownTimer(60 * 1000-(currTime - sendTime), 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Each tick recomputes from the clock and sendTime rather than
                        // millisUntilFinished, so the label matches the time of the original send.
                        long currTime = System.currentTimeMillis();
                        String timestr = String.format(getString(R.string.yanzhengmayifasongzhi), phone, "(" + (60 - (currTime - sendTime) / 1000) + "s)");
                        ContextUtils.setStrColorForTextView(vcodePhone, timestr, "(" + (60 - (currTime - sendTime) / 1000) + "s)", getResources().getColor(R.color.hui3));
                    }

                    @Override
                    public void onFinish() {
                        vcodePhone.setText(String.format(getString(R.string.yanzhengmayifasongzhi), phone, ""));
                    }
                };
                timer.start();
            }
        }
        // Removing before adding keeps the watcher from being registered twice. The field is
        // already set, because instance initializers run before onCreate.
        vcodeEdit.removeTextChangedListener(textWatcher);
        vcodeEdit.addTextChangedListener(textWatcher);
        vcodeEdit.requestFocus();

    }

    @Override
    protected void onDestroy() {
        if(timer!=null){
            timer.cancel();
        }
        super.onDestroy();
    }



    @OnClick(R.id.withdraw_vcode_close)
    public void onClick() {
        finish();
    }
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String vcode = vcodeEdit.getText().toString();
            // Runs after every edit but submits only at exactly six characters; each time the text
            // reaches six again, a new request is sent.
            if(!TextUtils.isEmpty(vcode)&&vcode.length()==6){
                withdraw();
            }
        }
    };

    void withdraw(){
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        // Without a session token, nothing is sent and the entered code stays in place.
        if(session_token==null)return;
        Map<String,String> map = new HashMap<>();
        map.put("session_token",session_token);
        map.put("amount",amount);
        map.put("account",account);
        map.put("type",type);
        map.put("code",vcodeEdit.getText().toString());
        //验证码

        ClouderWorkApi.post_margin_withdraw(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("申请提现成功");
                // Posted on the hwangjr bus under the tag withdrawSuccess. This is a different bus
                // from the project RxBus that supplied the sticky profile.
                com.hwangjr.rxbus.RxBus.get().post("withdrawSuccess",true);
                gotoPaySuccess();
                // Resetting the send time means the next visit to this screen starts without a
                // countdown.
                Tools.vcodeSendTime = 0;
                setResult(RESULT_OK);
                finish();
            }
            // Failures show the server message and clear the entered code.
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
                // Clearing the text fires the watcher again with an empty string, which does not
                // submit.
                vcodeEdit.setText("");
            }
        });
    }


    void gotoPaySuccess(){
        // Passes the same withdrawal details on, so the success screen can show them.
        Intent intent = new Intent(this,WithdrawSuccessActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("account",account);
        intent.putExtra("account_info",account_info);
        intent.putExtra("amount",amount);
        intent.putExtra("shouxufei",shouxufei);
        intent.putExtra("shiji",shiji);
        startActivity(intent);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Any touch that no child view consumed closes the screen and is reported as handled.
        finish();
        return true;
    }


}
