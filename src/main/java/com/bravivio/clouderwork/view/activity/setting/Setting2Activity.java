/*
 * Settings screen that shows the size of the app's save directory, routes taps on its rows to
 * other screens or actions, and confirms logout through a bottom dialog. onCreate starts a
 * background measurement of the save directory whose result is posted back to the cache row on the
 * UI thread. Every onResume re-evaluates which rows and buttons are visible. An online flag
 * mirrors the server's workonline value and is only flipped after the server confirms a setOnOff
 * request, so the status icon follows confirmed state rather than the tap.
 */
package com.bravivio.clouderwork.view.activity.setting;

import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bravivio.clouderwork.presenter.LoginAndRegisterPresenter;
import com.bravivio.clouderwork.utils.AppMarketUtil;
import com.bravivio.clouderwork.utils.CommonUtil;
import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.FileSizeUtil;
import com.bravivio.clouderwork.utils.FileUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.activity.user.SubscribeActivity;
import com.bravivio.clouderwork.view.dialog.BottomDialog;
import com.bravivio.clouderwork.view.popupwindow.HintPopupWindown;
import com.bravivio.clouderwork.widget.SettingItemView;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.constant.AppVersionType;
import com.bravivio.im.activity.company.utils.CpySharedPreferencesUtil;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.PersonInfoBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class Setting2Activity extends BaseActivity {
    @BindView(R.id.item_notify)
    SettingItemView itemNotify;
    @BindView(R.id.item_auto_start)
    SettingItemView itemAutoStart;
    @BindView(R.id.item_offline)
    SettingItemView itemOffline;
    @BindView(R.id.item_cache)
    SettingItemView itemCache;
    @BindView(R.id.item_app_market)
    SettingItemView itemAppMarket;
    @BindView(R.id.activity_setting)
    ScrollView activitySetting;
    @BindView(R.id.item_about)
    SettingItemView itemAbout;
    @BindView(R.id.item_feedback)
    SettingItemView itemFeedback;
    @BindView(R.id.item_subscribe_mode)
    SettingItemView itemSubscribeMode;
    @BindView(R.id.item_account_manage)
    SettingItemView itemAccountManage;
    @BindView(R.id.item_contact_us)
    SettingItemView itemContactUs;
    @BindView(R.id.img_setting_isonline)
    ImageView imgSettingIsonline;
    @BindView(R.id.btn_logout)
    TextView btnLogout;
    /**
     * True when the server reports workonline == 1; changed only in the success callbacks below,
     * never optimistically.
     */
    private boolean isOnlin = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("设置");
        // Runs asynchronously, so the cache row shows its initial text until the measurement
        // finishes.
        getCacheSize();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_setting2;
    }

    /**
     * Spawns a plain thread per call; each call measures the whole directory again.
     */
    private void getCacheSize() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Walking the directory tree happens here, off the main thread, because it can
                // take long on large caches.
                final String catchSize = FileSizeUtil.getAutoFileOrFilesSize(CommonUtil.getSavePath().getAbsolutePath());
                // View updates must run on the UI thread, so the formatted size is handed back
                // through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        itemCache.setRightText(catchSize);
                    }
                });
            }
        }).start();
    }

    private void setUserOnOff() {
        // The request asks for the opposite of the current state: isOnlin true sends 0, false
        // sends 1.
        int status = isOnlin ? 0 : 1;
        IMApiBase.setOnOff(mContext, status, new DefaultObserver<BaseBean>() {
            // On failure isOnlin and the icon are left as they were.
            @Override
            public void onFail(final int code, final String msg) {
            }

            @Override
            public void onSuccess(final BaseBean baseBean) {
                // Flipping after success keeps the flag in step with the server; the image mapping
                // matches getMyInfo (true uses msg_icon_guan, false msg_icon_kai).
                isOnlin = !isOnlin;
                if (isOnlin) {
                    imgSettingIsonline.setImageResource(R.drawable.msg_icon_guan);
                } else {
                    imgSettingIsonline.setImageResource(R.drawable.msg_icon_kai);
                }
            }
        });
    }

    private void getMyInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", IMToken.init().getUUID());
        IMApiBase.getPersonInfo(mContext,
                params,
                new DefaultObserver<PersonInfoBean>() {
                    @Override
                    public void onFail(final int code, final String msg) {
                    }

                    @Override
                    public void onSuccess(final PersonInfoBean personInfoBean) {
                        // The icon becomes visible even when the response lacks user info, in
                        // which case it keeps its current image and isOnlin is unchanged.
                        imgSettingIsonline.setVisibility(View.VISIBLE);
                        if (personInfoBean == null || personInfoBean.getData() == null || personInfoBean.getData().getUserinfo() == null) {
                            return;
                        }
                        // Only the value 1 counts as online; 0 or any other value sets isOnlin
                        // false.
                        if (personInfoBean.getData().getUserinfo().getWorkonline() == 1) {
                            isOnlin = true;
                            imgSettingIsonline.setImageResource(R.drawable.msg_icon_guan);
                        } else {
                            isOnlin = false;
                            imgSettingIsonline.setImageResource(R.drawable.msg_icon_kai);
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        // Called on every resume, so row visibility is refreshed whenever the screen comes back to
        // the foreground.
        checkSession();
        super.onResume();

    }

    private void checkSession() {
        // Compares the stored version type with the enum ordinal, so the check depends on the
        // declaration order of AppVersionType.
        if (CpySharedPreferencesUtil.instance().getDefalutVersionType() == AppVersionType.person.ordinal()) {
            itemAccountManage.setVisibility(View.VISIBLE);
        } else {
            itemAccountManage.setVisibility(View.GONE);

        }
        btnLogout.setVisibility(View.VISIBLE);

    }

    /**
     * Ids listed here that have no case in the switch fall through to default and do nothing.
     */
    @OnClick({R.id.item_notify, R.id.img_setting_isonline, R.id.item_account_manage, R.id.item_subscribe_mode, R.id.item_app_market, R.id.item_cache, R.id.item_feedback, R.id.item_about, R.id.item_contact_us, R.id.btn_logout, R.id.item_auto_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_notify:
                NoticeSettingActivity.open(mContext);
                break;
            case R.id.item_account_manage:
                startIntent(AccountManageActivity.class);
                break;
            case R.id.btn_logout:
                showLogoutDialog();
                break;
            case R.id.item_cache:
                // Passes the current time as the cutoff for deleteHistoryFiles under the YZJ-IM
                // folder on external storage; the row is then set to "0B" directly rather than
                // measured again.
                FileUtil.deleteHistoryFiles(new File(Environment.getExternalStorageDirectory()
                        .toString() + File.separator + "YZJ-IM" + File.separator), System.currentTimeMillis());
                itemCache.setRightText("0B");
                // A new popup is built on each tap, anchored to the tapped view's window.
                HintPopupWindown hintPopupWindown = new HintPopupWindown(this, R.drawable.me_icon_resume_choose_skills, "缓存清理成功");
                // Shown at the top, just below the status bar
                hintPopupWindown.showAtLocation(view, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, getStatusBarHeight());
                break;
            case R.id.item_contact_us:
                startIntent(ContactUsActivity.class);
                break;
            case R.id.item_feedback:
                startIntent(FeedbackActivity.class);
                break;
            case R.id.item_about:
                startIntent(AboutUsActivity.class);
                break;
            case R.id.item_subscribe_mode:
                startIntent(SubscribeActivity.class);
                break;
            case R.id.item_app_market:
                AppMarketUtil.gotoMarket(mContext);
                break;
            default:
                break;
        }
    }

    /**
     * Looks up the platform dimension by name at runtime; if it is not found the id is 0 and the
     * method returns 0, placing the popup at the very top of the screen.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void showLogoutDialog() {
        // Reuses the dialog_project_bid layout: the team text becomes the red confirm action and
        // the personage text becomes a grey warning line.
        View view = ContextUtils.inflate(this, R.layout.dialog_project_bid);
        final BottomDialog dialog = new BottomDialog(this, view);
        TextView gerenText = view.findViewById(R.id.text_bid_personage);
        TextView teamText = view.findViewById(R.id.text_bid_team);
        gerenText.setTextColor(ContextCompat.getColor(this, R.color.hui4));
        gerenText.setTextSize(14);
        gerenText.setText("退出帐号可能会影响您及时接收项目相关消息");
        teamText.setText("退出登录");
        teamText.setTextColor(ContextCompat.getColor(this, R.color.red));
        view.findViewById(R.id.text_bid_team).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Stored preferences are cleared before loginOut is called, then a success toast
                // is shown.
                SPUtils.getInstance().clear();
                LoginAndRegisterPresenter.loginOut(mContext);
                ToastUtils.showToast("退出成功");
            }
        });
        view.findViewById(R.id.text_bid_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Touching outside the dialog dismisses it the same way as the cancel text, with no
        // logout.
        dialog.builder().setCanceledOnTouchOutside(true).show();
    }


}
