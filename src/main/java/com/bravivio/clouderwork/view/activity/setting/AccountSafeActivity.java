/*
 * Shows the account's login name, password status and the contact type that can still be bound,
 * and routes taps to the matching settings screens. The profile comes once from the sticky RxBus
 * event in onCreate. initView redraws from it on every resume. Password changes depend on the
 * profile's is_quick flag: quick accounts go straight to the change screen, while others first
 * verify the old password through the server.
 */
package com.bravivio.clouderwork.view.activity.setting;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StringUtils;
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class AccountSafeActivity extends BaseActivity {
    @BindView(R.id.account_safe_info)
    TextView userInfoText;
    @BindView(R.id.account_safe_pwsStatus)
    TextView pwsStatus;
    @BindView(R.id.account_safe_bind)
    TextView bindText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("帐号与安全");
        userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
    }

    /**
     * Returns without touching the views when no profile exists, leaving the layout's default
     * texts.
     */
    void initView() {
        if (userProfileBean == null) {
            return;
        }
        // The login name and bind label are filled only when the profile has a phone value.
        if (userProfileBean.getPhone() != null) {
            username = SharedPreferencesUtil.instance().getUsername();
            userInfoText.setText(username);
            // A phone username binds an email: the _s icon shows when an email is already bound,
            // the plain icon when not.
            if (StringUtils.isPhone(username)) {
                if (userProfileBean != null) {
                    if (TextUtils.isEmpty(userProfileBean.getEmail())) {
                        bindText.setText("邮箱");
                        Drawable drawable = getResources().getDrawable(R.drawable.me_icon_zhanghaoguanlian_mail);
                        // setCompoundDrawables uses the drawable's bounds as given, so they are
                        // set to its minimum size first.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        bindText.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        bindText.setText("邮箱");
                        Drawable drawable = getResources().getDrawable(R.drawable.me_icon_zhanghaoguanlian_mail_s);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        bindText.setCompoundDrawables(null, null, drawable, null);

                    }
                } else {
                    bindText.setText("邮箱");
                    Drawable drawable = getResources().getDrawable(R.drawable.me_icon_zhanghaoguanlian_mail);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    bindText.setCompoundDrawables(null, null, drawable, null);

                }
            } else if (StringUtils.isEmail(username)) {
                bindText.setText("手机");
                Drawable drawable = getResources().getDrawable(R.drawable.me_icon_zhanghaoguanlian_mail_s);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                bindText.setCompoundDrawables(null, null, drawable, null);
            }
        }

        // is_quick true is shown as "password not set", false as "set".
        if (userProfileBean.is_quick()) {
            pwsStatus.setText("未设置");
        } else {
            pwsStatus.setText("已设置");
        }
    }

    @Override
    protected void onResume() {
        // Runs on each resume, so returning from the binding or password screens redraws the
        // labels from the profile object.
        initView();
        super.onResume();
    }

    String username;
    UserProfileBean userProfileBean;

    @Override
    protected int getViewId() {
        return R.layout.activity_account_safe;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @OnClick({R.id.account_safe_pwslayout, R.id.account_safe_bindlayout, R.id.account_safe_layout, R.id.account_cancellation_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.account_safe_pwslayout:
                // Quick accounts have no password, so the change screen opens with an empty old
                // password and the is_quick flag. Other accounts must pass the old-password dialog
                // first.
                if (userProfileBean != null && userProfileBean.is_quick()) {
                    Intent intent = new Intent(this, PasswordChageActivity.class);
                    intent.putExtra("password_old", "");
                    intent.putExtra("is_quick", true);
                    startActivity(intent);
                } else {
                    showPwsDailog();
                }
                break;
            case R.id.account_safe_bindlayout:
                // A phone username goes to email binding; any other username goes to phone
                // linking.
                if (StringUtils.isPhone(username)) {
                    startIntent(AccountRelevanceActivity.class);

                } else {
                    startIntent(AccountLinkPhoneActivity.class);
                }
                break;
            case R.id.account_cancellation_rl:
                AccountCancellationActivity.start(this);
                break;
            default:
                break;
        }
    }

    /**
     * The confirm listener reads the entered text from the clicked view's tag, cast to String, and
     * passes it to verifyPassword.
     */
    void showPwsDailog() {
        Tools.showAlertDialogEdit(this,
                "验证原密码",
                "为保障你的数据安全，修改密码前请填写原密码",
                "请输入原密码",
                "取消", "确定", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String tagString = (String) v.getTag();
                        verifyPassword(tagString);
                    }
                });
    }

    /**
     * Empty input sends nothing. The session token is put into the map as read, even if null. Only
     * a successful check opens the change screen, with the verified password as password_old.
     */
    void verifyPassword(final String password) {
        if (TextUtils.isEmpty(password)) {
            return;
        }
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> map = new HashMap<>();
        map.put("session_token", session_token);
        map.put("password", password);
        ClouderWorkApi.get_password_verify(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean cloudBaseResponse) {
                Intent intent = new Intent(AccountSafeActivity.this, PasswordChageActivity.class);
                intent.putExtra("password_old", password);
                startActivity(intent);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

}
