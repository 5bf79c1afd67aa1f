/*
 * Screen where the user enters a phone number to link to the logged-in account. onCreate shows the
 * stored username and reads the sticky UserProfileBean from RxBus. If that profile already has a
 * phone, the input and submit views are hidden and the bound number is shown instead. Otherwise
 * the text watcher enables submit once the box is non-empty, and submit validates the number and
 * asks for confirmation in a dialog. It then either requests a code or, if the shared
 * Tools.vcodeSendTime is less than 60 seconds old, goes straight to AccountLinkVcodeActivity with
 * the number.
 */
package com.bravivio.clouderwork.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bravivio.clouderwork.utils.Md5Util;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StringUtils;
import com.bravivio.clouderwork.utils.Tools;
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

/**
 * 帐号关联
 */
public class AccountLinkPhoneActivity extends BaseActivity {

    /**
     * Bound views are assigned by AccountLinkPhoneActivity_ViewBinding; they are null before
     * binding and again after unbind.
     */
    @BindView(R.id.account_link_phone_message)
    TextView messageText;
    @BindView(R.id.account_link_phone_edit)
    AppCompatEditText phoneEdit;
    @BindView(R.id.account_link_phone_editTag)
    ImageView phoneEditTag;
    @BindView(R.id.account_link_phone_submit)
    TextView submitText;
    @BindView(R.id.tv_ems)
    TextView tvEms;
    @BindView(R.id.account_link_phone_editlayout)
    RelativeLayout accountEditlayout;
    /**
     * Last sticky profile posted on RxBus; stays null if none was posted, and then the editable
     * layout is kept.
     */
    UserProfileBean userProfileBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("帐号关联");
        // The stored username fills the single placeholder of R.string.dangqianzhanghao.
        messageText.setText(String.format(getString(R.string.dangqianzhanghao), SharedPreferencesUtil.instance().getUsername()));

        // A sticky event is read without subscribing, so later profile posts do not update this
        // screen.
        userProfileBean=(UserProfileBean) RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        // Only a non-null profile with a non-empty phone switches the screen to read-only; the
        // layout defaults stay in every other case.
        if(userProfileBean!=null && !TextUtils.isEmpty(userProfileBean.getPhone())){

            tvEms.setVisibility(View.VISIBLE);
            accountEditlayout.setVisibility(View.GONE);
            submitText.setVisibility(View.GONE);

            tvEms.setText("已绑定: "+userProfileBean.getPhone());

        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_account_link_phone;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @OnTextChanged(R.id.account_link_phone_edit)
    public void OnTextChage() {
        // Spaces are removed the same way as in showDialog, so " 1 " counts as the text "1" and a
        // blank-only entry counts as empty.
        String phone = phoneEdit.getText().toString().replaceAll(" ", "");
        // isSubmit tracks only non-emptiness; the phone format is checked later in showDialog.
        if (TextUtils.isEmpty(phone)) {
            isSubmit = false;
            submitText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
        } else {
            isSubmit = true;
            submitText.setBackgroundResource(R.drawable.layout_login_lan);
        }
    }

    /**
     * Starts false, so submit is ignored until the text watcher has seen a non-blank entry.
     */
    boolean isSubmit;

    @OnClick({R.id.account_link_phone_editTag, R.id.account_link_phone_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.account_link_phone_editTag:
                // Setting empty text fires the text watcher, which sets isSubmit back to false and
                // restores the grey background.
                phoneEdit.setText("");
                break;
            case R.id.account_link_phone_submit:
                if (isSubmit) {
                    showDialog();
                }
                break;
        }
    }

    void showDialog() {
        // Final so the dialog listener below can capture the cleaned number.
        final String phone = phoneEdit.getText().toString().replaceAll(" ", "");
        // A number that fails StringUtils.isPhone only shows a toast; no dialog and no request.
        if (!StringUtils.isPhone(phone)) {
            ToastUtils.showToast("请填写正确的手机号");
            return;
        }
        Tools.showAlertDialogCommon(this, "获取验证码", "我们将发送验证码到 +86" + phone
                , "取消", "好", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: with the last send 45000 ms ago the difference is not above
                        // 60000, so no new code is requested and the user goes straight to the
                        // code screen; at 61000 ms a new code is sent first.
                        long currTime = System.currentTimeMillis();
                        if ((currTime - Tools.vcodeSendTime) > 60 * 1000) {
                            sendVcode(phone);
                        } else {
                            gotoVcode(phone);
                        }
                    }
                });
    }

    void sendVcode(String phone) {
        // Parameters are the session token, vtype "bind", the phone, ts in milliseconds and sign,
        // which is the MD5 of ts as decimal text followed by the stored nonce, e.g. ts 12345 gives
        // md5("12345" + nonce).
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
                // The send time is recorded only after a successful request;
                // AccountLinkVcodeActivity reads the same field to run its resend countdown.
                Tools.vcodeSendTime = System.currentTimeMillis();
                gotoVcode(phone);
            }
        });
    }

    void gotoVcode(String phone) {
        Intent intent = new Intent(this, AccountLinkVcodeActivity.class);
        // The "phone" key must match getStringExtra("phone") in AccountLinkVcodeActivity.
        intent.putExtra("phone", phone);
        startActivity(intent);
    }
}
