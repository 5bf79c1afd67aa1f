/*
 * Shows whether the user has passed personal and enterprise verification and sends each tap to the
 * matching screen. The user profile is taken from the RxBus sticky event on every onResume, so the
 * two status labels refresh when the user comes back from a verification screen. If no profile has
 * been posted, the labels keep their layout defaults. The enterprise row picks its destination
 * from the profile's client_verify string.
 */
package com.bravivio.clouderwork.view.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.activity.wallet.EntenrpriseConmmonActivity;
import com.bravivio.clouderwork.view.activity.wallet.EnterpriseActivity;
import com.bravivio.clouderwork.view.activity.wallet.MyAuthenticationActivity;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;

public class AuthTypeSelectActivity extends BaseActivity {

    @BindView(R.id.auth_type_select_fstatus)
    TextView fstatusText;
    @BindView(R.id.auth_type_select_cstatus)
    TextView cstatusText;
    UserProfileBean userProfileBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        // This is read on each resume, not only in onCreate, so a profile posted while another
        // screen was open shows up here.
        userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        if (userProfileBean != null) {
            initView();
        }
        super.onResume();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_auth_type_select;
    }


    private void initView() {

        if (userProfileBean.isId_verify()) {
            fstatusText.setText("已认证");
            fstatusText.setBackgroundResource(R.drawable.layout_yuanjiao2_solidlv1);
        }else {
            fstatusText.setText("未认证");
            fstatusText.setBackgroundResource(R.drawable.layout_yuanjiao2_solid5_5);
        }

        // Only the exact value "success" counts as verified; "checking", "fail" or an empty value
        // all show 未认证.
        if (!TextUtils.isEmpty(userProfileBean.getClient_verify()) && userProfileBean.getClient_verify().equals("success") ) {
            cstatusText.setText("已认证");
            cstatusText.setBackgroundResource(R.drawable.layout_yuanjiao2_solidlv1);
        }else {
            cstatusText.setText("未认证");
            cstatusText.setBackgroundResource(R.drawable.layout_yuanjiao2_solid5_5);
        }
    }

    @OnClick({R.id.auth_type_select_clayout, R.id.auth_type_select_close, R.id.auth_type_select_flayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.auth_type_select_close:
                finish();
                break;
            case R.id.auth_type_select_flayout:
                startIntent(MyAuthenticationActivity.class);
                break;
            case R.id.auth_type_select_clayout:
                // No profile, an empty status or "fail" opens the enterprise verification form;
                // "checking" or "success" opens the screen for viewing the submitted enterprise
                // details; any other non-empty value does nothing.
                if (userProfileBean != null && !TextUtils.isEmpty(userProfileBean.getClient_verify()) && !userProfileBean.getClient_verify().equals("fail")) {
                    //认证中或者已认证,查看企业认证信息
                    if (userProfileBean.getClient_verify().equals("checking") || userProfileBean.getClient_verify().equals("success")) {
                        startIntent(EntenrpriseConmmonActivity.class);
                    }
                } else {
                    //未认证或者失败,进入企业认证界面
                    startIntent(EnterpriseActivity.class);
                }
                break;
        }
    }
}
