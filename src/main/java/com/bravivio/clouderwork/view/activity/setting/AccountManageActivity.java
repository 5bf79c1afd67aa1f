/*
 * Account management screen showing personal and enterprise verification status and routing to
 * related screens. initView reads the sticky UserProfileBean from RxBus on every onResume, so
 * returning from a verification screen shows the latest posted profile. onClick sends the personal
 * row to MyAuthenticationActivity and the safety row to AccountSafeActivity. The enterprise row
 * opens EnterpriseActivity or EntenrpriseConmmonActivity depending on client_verify. Logout opens
 * a bottom confirmation dialog that calls LoginAndRegisterPresenter.loginOut.
 */
package com.bravivio.clouderwork.view.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.presenter.LoginAndRegisterPresenter;
import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.activity.wallet.EntenrpriseConmmonActivity;
import com.bravivio.clouderwork.view.activity.wallet.EnterpriseActivity;
import com.bravivio.clouderwork.view.activity.wallet.MyAuthenticationActivity;
import com.bravivio.clouderwork.view.dialog.BottomDialog;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;

/**
 * 帐号管理
 */
public class AccountManageActivity extends BaseActivity {

    @BindView(R.id.account_manage_gerenstatus)
    TextView gerenstatusText;
    @BindView(R.id.account_manage_qiyestatus)
    TextView qiyestatusText;
    /**
     * Copy of the profile's client_verify taken in initView.
     */
    String client_verify;
    /**
     * Shared by initView and onClick; null when no profile was posted, which makes the enterprise
     * row do nothing.
     */
    UserProfileBean userProfileBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("帐号管理");
    }

    @Override
    protected void onResume() {
        // Refreshing before super.onResume runs on the first show and on every return to this
        // screen.
        initView();
        super.onResume();
    }

    void initView() {
        userProfileBean = (UserProfileBean) RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        // Without a profile both status labels are cleared.
        if (userProfileBean != null){
            client_verify = userProfileBean.getClient_verify();
            // Personal status shows a label only when isId_verify is true; otherwise it is blank.
            if (userProfileBean.isId_verify()) {
                gerenstatusText.setText("已认证");
            } else {
                gerenstatusText.setText("");
            }
            // Empty maps to blank, and "success", "fail" and "checking" each get a label; any
            // other non-empty value leaves the previous text in place.
            if (TextUtils.isEmpty(userProfileBean.getClient_verify())) {
                qiyestatusText.setText("");
            } else {
                if(userProfileBean.getClient_verify().equals("success")){
                    qiyestatusText.setText("已认证");
                }else if(userProfileBean.getClient_verify().equals("fail")){
                    qiyestatusText.setText("认证失败");
                }else if(userProfileBean.getClient_verify().equals("checking")){
                    qiyestatusText.setText("审核中");
                }
            }
        }else{
            gerenstatusText.setText("");
            qiyestatusText.setText("");
        }

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_account_manage;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @OnClick({R.id.account_manage_gerenlayout, R.id.account_manage_qiyelayout, R.id.account_manage_safe, R.id.logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.logout:
                showLogoutDialog();
                break;
            case R.id.account_manage_gerenlayout:
                // Opens whether or not a profile is present.
                startIntent(MyAuthenticationActivity.class);//跳转到个人认证
                break;
            case R.id.account_manage_qiyelayout:
                if (userProfileBean == null){
                    return;
                }
                // Empty or "fail" opens the enterprise form, "checking" or "success" opens the
                // verified enterprise page, and any other value opens nothing.
                if (TextUtils.isEmpty(userProfileBean.getClient_verify())
                        || userProfileBean.getClient_verify().equals("fail")) {//跳转到企业信息页
                    startIntent(EnterpriseActivity.class);
                } else if (userProfileBean.getClient_verify().equals("checking")
                        || userProfileBean.getClient_verify().equals("success")) {//跳转到认证后的企业信息页面
                    startIntent(EntenrpriseConmmonActivity.class);
                }
                break;
            case R.id.account_manage_safe://跳转到安全中心
                startIntent(AccountSafeActivity.class);
                break;
        }
    }

    private void showLogoutDialog() {
        // Reuses the dialog_project_bid layout and restyles its two texts: text_bid_personage
        // becomes a grey notice and text_bid_team the red logout action.
        final View view = ContextUtils.inflate(this, R.layout.dialog_project_bid);
        final BottomDialog dialog = new BottomDialog(AccountManageActivity.this, view);
        TextView textbid_personage = view.findViewById(R.id.text_bid_personage);
        TextView textbid_team = view.findViewById(R.id.text_bid_team);
        textbid_personage.setTextColor(ContextCompat.getColor(this, R.color.hui4));
        // The single-argument setTextSize is in scaled pixels, so this is 14sp.
        textbid_personage.setTextSize(14);
        textbid_personage.setText("退出帐号可能会影响您及时接收项目相关消息");
        textbid_team.setText("退出登录");
        textbid_team.setTextColor(ContextCompat.getColor(this, R.color.red));
        view.findViewById(R.id.text_bid_team).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before logging out, and the toast follows the loginOut
                // call.
                dialog.dismiss();
                LoginAndRegisterPresenter.loginOut(mContext);
                ToastUtils.showToast("退出成功");
            }
        });


        view.findViewById(R.id.text_bid_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only dismisses; nothing else changes.
                dialog.dismiss();
            }
        });

        // The dialog is configured to close when the user touches outside it, which acts like
        // cancel.
        dialog.builder().setCanceledOnTouchOutside(true).show();
    }

}
