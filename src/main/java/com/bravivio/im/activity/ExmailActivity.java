/*
 * Screen for binding a company email account. It checks the typed address, then starts the work in
 * ExmailEngine in one of two ways. With no corpid or corpsecret extras it looks up the company
 * info first; with both present it asks for an access token directly. The bind flag from the
 * intent goes along in both cases. The screen closes when an "EXMAIL_BIND_SUCCESS" event arrives
 * on the bus, so it registers in onCreate and unregisters in onDestroy.
 */
package com.bravivio.im.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.utils.StringUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.exmail.ExmailEngine;
import com.bravivio.tt.retrofit.ToastUtils;

public class ExmailActivity extends BaseActivity {

    @BindView(R.id.et_account)
    EditText mAccountEt;

    private String  mCorpid, mCorpsecret;
    private boolean mBind;

    /**
     * Sets only bind=true. With no corpid or corpsecret, the setting button takes the company-info
     * path.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, ExmailActivity.class);
        intent.putExtra("bind", true);
        context.startActivity(intent);
    }

    /**
     * Passing both corpid and corpsecret makes the setting button go straight to the token
     * request.
     */
    public static void open(Context context, String corpid, String corpsecret, boolean bind) {
        Intent intent = new Intent(context, ExmailActivity.class);
        intent.putExtra("corpid", corpid);
        intent.putExtra("corpsecret", corpsecret);
        intent.putExtra("bind", bind);
        context.startActivity(intent);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_add_exmail;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("绑定邮箱");
        RxBus.get().register(this);
        initView();
    }

    private void initView() {
        if (getIntent() != null) {
            mCorpid = getIntent().getStringExtra("corpid");
            mCorpsecret = getIntent().getStringExtra("corpsecret");
            // The bind flag defaults to false when the extra is missing.
            mBind = getIntent().getBooleanExtra("bind", false);
        }
    }

    @OnClick(R.id.tv_setting)
    public void onClick() {
        String emailAccount = mAccountEt.getText()
                                        .toString();
        // Checks run in order: empty first, then the email format, so each fault gets its own
        // toast.
        if (TextUtils.isEmpty(emailAccount)) {
            ToastUtils.showToast("请输入企业邮箱账号");
            return;
        }
        if (!StringUtils.isEmail(emailAccount)) {
            ToastUtils.showToast("请输入正确的邮箱账号");
            return;
        }
        // If either value is missing, the company-info path is taken even when the other is
        // present.
        if (TextUtils.isEmpty(mCorpid) || TextUtils.isEmpty(mCorpsecret)) {
            //无corpid和secret的情况下，先获取企业信息
            ExmailEngine.getInstance()
                        .getExmailCorpInfo(this, emailAccount, mBind);
        } else {
            //有corpid和secret的情况下，获取访问秘钥
            ExmailEngine.getInstance()
                        .getToken(this, emailAccount, mCorpid, mCorpsecret, mBind);
        }
    }

    @Subscribe(tags = {
            @Tag("EXMAIL_BIND_SUCCESS")
    })
    public void onClose(String s) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

}
