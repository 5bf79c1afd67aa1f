/*
 * Shows the about screen: the installed version name, links to the legal and privacy web pages, a
 * phone row that opens a confirm dialog before dialing, and a developer-options row. The developer
 * row is shown only while DeveloperUtils reports developer mode open. That state is checked on
 * every resume and again right after tapping the version text turns it on. The dial step strips
 * dashes from the displayed number and hands it to the system dialer.
 */
package com.bravivio.clouderwork.view.activity.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.IPhoneDialog;
import com.bravivio.clouderwork.widget.SettingItemView;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.constant.WebUrl;
import com.bravivio.im.common.IMRouter;
import com.bravivio.tt.debug.DeveloperActivity;
import com.bravivio.tt.debug.DeveloperUtils;
import com.bravivio.tt.retrofit.ToastUtils;

public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.tv_about_version)
    TextView textVersion;

    @BindView(R.id.item_call)
    SettingItemView itemCall;

    @BindView(R.id.item_developer)
    SettingItemView itemDeveloper;//开发者选项

    @BindView(R.id.item_version)
    SettingItemView itemVersion;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("关于");
        initViews();

        checkVersion(false);
    }

    private void initViews() {
        String versionName = ContextUtils.getVersionName(this);
        textVersion.setText("当前版本 " + versionName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked in onResume rather than once in onCreate, so returning from DeveloperActivity or
        // another screen reflects any change to developer mode.
        checkDebugMode();
    }

    private void checkDebugMode() {
        if (DeveloperUtils.isOpenDeveloper()) {
            itemDeveloper.setVisibility(View.VISIBLE);
        } else {
            itemDeveloper.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_about_mine;
    }

    @OnClick({R.id.tv_legal,
            R.id.tv_privacy, R.id.item_developer, R.id.item_call, R.id.tv_about_version, R.id.item_version})
    public void onClick(View view) {
        // One handler serves all the bound ids; item_version is bound but has no case, so tapping
        // it does nothing.
        switch (view.getId()) {

            case R.id.tv_legal:
                IMRouter.startWorkLineWebActivity(this, WebUrl.new_legal);
                break;

            case R.id.tv_privacy:
                IMRouter.startWorkLineWebActivity(this, WebUrl.new_app_privacy);
                break;

            case R.id.tv_about_version://版本
                // Each tap on the version text goes through DeveloperUtils.isDeveloperClick. Only
                // when it returns true is the toast shown and the developer row's visibility
                // refreshed at once, rather than waiting for the next resume.
                if (DeveloperUtils.isDeveloperClick()) {
                    ToastUtils.showToast("处于开发者模式");
                    checkDebugMode();
                }
                break;
            case R.id.item_developer:
                DeveloperActivity.open(mContext);
                break;

            case R.id.item_call:
                // The number is read from the row's displayed text, so whatever the layout or row
                // shows is what gets dialed.
                final String phoneNum = itemCall.tv_right.getText().toString();
                IPhoneDialog.Builder builder = new IPhoneDialog.Builder();
                builder.setContext(this)
                        .setIosStyle(true)
                        .setTitleText(phoneNum)
                        .setCancelText("取消")
                        .setEnsureText("拨打")
                        .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                            @Override
                            public void cancel() {

                            }

                            @Override
                            public void ok() {
                                // Dashes are removed before dialing, so a displayed "12-34-56"
                                // becomes "123456" in the tel URI.
                                callPhone(phoneNum.replaceAll("-", ""));
                            }
                        })
                        .build();
                break;
        }
    }

    private void checkVersion(final boolean isShowDialog) {
    }

    public void callPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed here.
        Intent intent = new Intent(Intent.ACTION_DIAL); //直接进入拨打界面
        // The tel: scheme makes the dialer treat the rest of the string as the number to prefill.
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
}
