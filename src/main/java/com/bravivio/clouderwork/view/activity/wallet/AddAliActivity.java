/*
 * Lets the user type an Alipay account and sends it to the wallet service with put_margin_alipay,
 * along with the session token. onCreate shows the holder name from the sticky UserProfileBean and
 * wires the submit button. submit checks the input, builds the request map and closes the screen
 * on success. isEnterprise switches the title, the shown name and an extra "t"="com" field, so a
 * subclass can reuse the whole form by overriding only that method.
 */
package com.bravivio.clouderwork.view.activity.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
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
 * Binds the user's personal Alipay account for withdrawals. The account holder is the verified
 * name; the wallet screen reloads when it comes back.
 */
public class AddAliActivity extends BaseActivity {

    /**
     * Protected so a subclass reusing the form works on the same field; it is set in onCreate
     * before any click can reach submit.
     */
    protected EditText etAccount;

    @Override
    protected int getViewId() {
        return R.layout.activity_add_ali;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isEnterprise is called during onCreate, so an override must give its answer without
        // relying on state the subclass sets later.
        setTitle(isEnterprise() ? "添加企业支付宝" : "添加个人支付宝");
        TextView tvName = (TextView) findViewById(R.id.add_ali_name);
        etAccount = (EditText) findViewById(R.id.add_ali_account);
        // The profile is read from a sticky RxBus event rather than requested; if none has been
        // posted, the name label keeps its layout text.
        UserProfileBean profile = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        if (profile != null) {
            tvName.setText(isEnterprise() ? profile.getCompany_name() : profile.getReal_name());
        }
        findViewById(R.id.add_ali_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * The enterprise account is stored next to the personal one, with "t"="com".
     */
    protected boolean isEnterprise() {
        return false;
    }

    private void submit() {
        // Trimmed so an entry of only spaces counts as empty and is refused below.
        String account = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showToast("请输入支付宝账号");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("alipay", account);
        if (isEnterprise()) {
            map.put("t", "com");
        }
        ClouderWorkApi.put_margin_alipay(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("添加成功");
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast("提交失败：" + msg);
            }
        });
    }
}
