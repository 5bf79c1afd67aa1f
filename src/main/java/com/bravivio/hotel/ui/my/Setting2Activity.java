/*
 * Shows the settings screen: ButterKnife binds the rows, onResume makes the logout button visible
 * each time, and one click handler turns taps on the company info, delete account, about, contact
 * and privacy rows into navigation to other screens or a privacy web page. Logging out goes
 * through a bottom dialog. Its confirm button closes the dialog, clears the SPUtils store, calls
 * LoginAndRegisterPresenter.loginOut with mContext and shows a toast. Its cancel button only
 * closes the dialog.
 */
package com.bravivio.hotel.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.presenter.LoginAndRegisterPresenter;
import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.im.common.IMRouter;
import com.bravivio.hotel.utils.WebUrl;
import com.bravivio.clouderwork.widget.SettingItemView;
import com.bravivio.clouderwork.view.dialog.BottomDialog;
import com.bravivio.tt.retrofit.ToastUtils;

public class Setting2Activity extends BaseActivity {

    private boolean isOnlin = false;
    @BindView(R.id.item_notify)
    SettingItemView itemNotify;
    @BindView(R.id.item_offline)
    SettingItemView itemOffline;
    @BindView(R.id.item_app_market)
    SettingItemView itemAppMarket;
    @BindView(R.id.item_subscribe_mode)
    SettingItemView itemSubscribeMode;
    @BindView(R.id.item_cache)
    SettingItemView itemCache;
    @BindView(R.id.item_auto_start)
    SettingItemView itemAutoStart;
    @BindView(R.id.item_account_manage)
    SettingItemView itemAccountManage;
    @BindView(R.id.item_contact_us)
    SettingItemView itemContactUs;
    @BindView(R.id.item_feedback)
    SettingItemView itemFeedback;
    @BindView(R.id.item_about)
    SettingItemView itemAbout;
    @BindView(R.id.btn_logout)
    TextView btnLogout;
    @BindView(R.id.activity_setting)
    ScrollView activitySetting;
    @BindView(R.id.img_setting_isonline)
    ImageView imgSettingIsonline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("设置");

    }

    @Override
    protected void onResume() {
        // Runs before super.onResume, so the logout button is already visible when the base class
        // resumes; anything that hides it in between is undone on the next resume.
        checkSession();
        super.onResume();
    }

    private void checkSession() {
        btnLogout.setVisibility(View.VISIBLE);
    }


    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    public int getStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when the platform has no such dimen, which leaves the result at
        // 0; otherwise the size is returned in pixels.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_setting2;
    }

    /**
     * ButterKnife sends clicks on every listed id to this one method, and the switch picks the
     * action by view id.
     */
    @OnClick({R.id.btn_logout, R.id.item_account_manage, R.id.item_about, R.id.item_privacy,
            R.id.item_contact_us, R.id.item_app_market, R.id.itemCompanyInfo,
            R.id.itemDeleteAccount, R.id.item_notify, R.id.item_offline, R.id.item_subscribe_mode,
            R.id.item_cache, R.id.item_auto_start, R.id.item_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_logout:
                // 退出登录
                showLogoutDialog();
                break;

            case R.id.itemCompanyInfo:
                // 企业资料
                startActivity(new Intent(this, CompanyDataActivity.class));
                break;

            // This case launches through ActivityUtils.startActivity with only the class, while
            // the case above builds an explicit Intent from this activity.
            case R.id.itemDeleteAccount:
                // 注销账号（跳转到注销账户说明界面）
                ActivityUtils.startActivity(CancelAccountTipActivity.class);
                break;

            case R.id.item_about:   //关于我们

                startIntent(AboutUsActivity.class);
                break;
            case R.id.item_contact_us:   //联系我们

                startIntent(ContactUsActivity.class);
                break;

            // The privacy policy opens as a web page through IMRouter with the
            // WebUrl.new_app_privacy address, not as a local activity.
            case R.id.item_privacy:   //隐私政策
                IMRouter.startWorkLineWebActivity(this, WebUrl.new_app_privacy);
                break;
            default:
                break;

        }
    }


    /**
     * 退出登录
     */
    private void showLogoutDialog() {
        // The dialog reuses the dialog_project_bid layout: text_bid_personage is restyled as the
        // grey warning text and text_bid_team as the red logout button.
        View root = ContextUtils.inflate(this, R.layout.dialog_project_bid);
        BottomDialog dialog = new BottomDialog(this, root);
        final TextView contentText = root.findViewById(R.id.text_bid_personage);
        TextView logout = root.findViewById(R.id.text_bid_team);
        contentText.setTextColor(ContextCompat.getColor(this, R.color.hui4));
        contentText.setTextSize(14);
        contentText.setText("退出帐号可能会影响您及时接收项目相关消息");
        logout.setText("退出登录");
        logout.setTextColor(ContextCompat.getColor(this, R.color.red));
        // Both listeners capture the same dialog, so either button closes it;
        // SPUtils.getInstance() is the default store, and clear removes all of its keys, not only
        // login data.
        root.findViewById(R.id.text_bid_team).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                //logout
                SPUtils.getInstance().clear();
                LoginAndRegisterPresenter.loginOut(mContext);
                ToastUtils.showToast("退出成功");
            }
        });
        root.findViewById(R.id.text_bid_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Tapping outside the dialog cancels it without running the logout steps, so the user
        // stays logged in.
        dialog.builder().setCanceledOnTouchOutside(true).show();
    }

}
