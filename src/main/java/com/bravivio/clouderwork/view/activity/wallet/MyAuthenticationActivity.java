/*
 * Real-name verification form that sends a name and ID number to the server. If the sticky
 * UserProfileBean already marks the user verified, both fields are locked and filled and the
 * submit button is hidden. Otherwise checkSubmit runs on every text change and restyles the button
 * and sets isSubmit. After a successful post the activity updates the sticky profile so later
 * readers see the verified state, then closes.
 */
package com.bravivio.clouderwork.view.activity.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.dialog.AlertDialog;
import com.bravivio.clouderwork.widget.sort.ClearEditText;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

/*
* 实名认证
* */

public class MyAuthenticationActivity extends BaseActivity {

    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_identity)
    ClearEditText etIdentity;
    @BindView(R.id.tv_submit)
    Button tvSubmit;
    /**
     * Mirrors whether both trimmed fields are non-empty. A click on the button submits only while
     * this is true, and the background colour is just the visible cue.
     */
    private boolean isSubmit = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }

    private void initView() {
        setTitle(" 实名认证");
        UserProfileBean mUserProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        if (mUserProfileBean != null && mUserProfileBean.isId_verify()) {
            etIdentity.setEnabled(false);
            etName.setEnabled(false);
            etName.setText(mUserProfileBean.getReal_name());
            etIdentity.setText(mUserProfileBean.getId_number());
            tvSubmit.setVisibility(View.GONE);
        }
        // Called once here so the button starts with the right style before any typing, for
        // example grey with both fields empty.
        checkSubmit();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_authentication;
    }

    /**
     * Both fields share this handler, so editing either one re-checks the pair.
     */
    @OnTextChanged({R.id.et_name, R.id.et_identity})
    public void onTextChage() {
        checkSubmit();
    }

    @OnClick({R.id.tv_submit, R.id.img_hint})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                if (isSubmit) {
                    psotSubmit();
                }
                break;
            case  R.id.img_hint:
                showDialog();
                break;
        }
    }

    /**
     * Trims first, so a field holding only spaces counts as empty and keeps submit off.
     */
    private void checkSubmit() {
        String mName = etName.getText().toString().trim();
        String mIdentity = etIdentity.getText().toString().trim();
        if (!TextUtils.isEmpty(mName) && !TextUtils.isEmpty(mIdentity)) {
            tvSubmit.setBackgroundResource(R.drawable.layout_login_lan);
            isSubmit = true;
        } else {
            isSubmit = false;
            tvSubmit.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
        }
    }

    /**
     * Reads the trimmed fields again and returns without a request if either is empty. Otherwise
     * it posts the token, name and ID number. A failed post leaves the form open and unchanged.
     */
    void psotSubmit() {
        Map<String, String> map = new HashMap<>();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        String mName = etName.getText().toString().trim();
        String mIdentity = etIdentity.getText().toString().trim();
        if (TextUtils.isEmpty(mName)) {
            TextUtils.isEmpty("请填写真实姓名");
            return;
        }
        if (TextUtils.isEmpty(mIdentity)) {
            TextUtils.isEmpty("请填写身份证号");
            return;
        }
        map.put("session_token", session_token);
        map.put("name", mName);
        map.put("id_number", mIdentity);
        ClouderWorkApi.post_user_idverify(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean mBaseBean) {
                // Updates the existing sticky profile in place and posts it again, so the next
                // reader of the sticky UserProfileBean gets id_verify true and the submitted name
                // and number. If no profile is on the bus, only the toast and finish happen.
                UserProfileBean mUserProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
                if (mUserProfileBean != null) {
                    mUserProfileBean.setId_verify(true);
                    mUserProfileBean.setReal_name(mName);
                    mUserProfileBean.setId_number(mIdentity);
                    RxBus.getDefault().postSticky(mUserProfileBean);
                }
                ToastUtils.showToast("认证成功");
                finish();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });


    }

    /**
     * Explains what the ID number is used for in a one-button dialog. The extra tv_msg line is
     * made visible here and the cancel button is hidden.
     */
    private void showDialog() {
        View layout = ContextUtils.inflate(this, R.layout.dialog_common);
        AlertDialog dialog = new AlertDialog(this, layout);

        TextView tvTitle =  layout.findViewById(R.id.tv_msg_title);
        TextView tvCancel =  layout.findViewById(R.id.tv_cancel);
        TextView tvOk =  layout.findViewById(R.id.tv_ok);
        TextView tvMsg = layout.findViewById(R.id.tv_msg);
        tvTitle.setText("身份证号说明");
        tvMsg.setText("身份证号仅用于实名认证，可认证3次，数据不会公开。\n\n绑定的银行卡和支付宝的所有人必须与认证身份一致。否则将无法提现。");
        tvMsg.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.GONE);
        tvOk.setText("知道了");
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.builder().show();
    }
}
