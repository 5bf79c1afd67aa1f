/*
 * Shows the app's about screen with the current version name. A phone entry opens the dialer, and
 * two links open the privacy policy and terms pages in a web screen.
 */
package com.bravivio.hotel.ui.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.im.common.IMRouter;
import com.bravivio.hotel.utils.WebUrl;
import com.bravivio.clouderwork.widget.SettingItemView;

/**
 * 关于我们 页面
 */
public class AboutUsActivity extends BaseActivity {


    @BindView(R.id.tv_about_version)
    TextView textVersion;

    @BindView(R.id.item_version)
    SettingItemView itemVersion;

    @BindView(R.id.item_developer)
    SettingItemView itemDeveloper;

    @BindView(R.id.item_call)
    SettingItemView itemCall;

    @Override
    protected int getViewId() {
        return R.layout.activity_about_mine;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    /**
     * textVersion is read in initViews, and nothing in this class binds views, so this must follow
     * super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("关于");
        initViews();

        checkVersion(false);
    }

    private void initViews() {
        // With version name 2.3.1 the label reads 当前版本 2.3.1.
        textVersion.setText("当前版本 " + AppUtils.getAppVersionName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkDebugMode();
    }

    @OnClick(value = {R.id.item_version,R.id.item_developer,R.id.item_call,R.id.item_en,R.id.tv_privacy,R.id.tv_legal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_call:
                // The number dialed is whatever the item's right-hand text shows, so changing that
                // text changes the number.
                callPhone(itemCall.tv_right.getText().toString());
                break;

            case R.id.tv_privacy:  //隐私政策
                IMRouter.startWorkLineWebActivity(this, WebUrl.new_app_privacy);
                break;
            case R.id.tv_legal:  //服务条款
                IMRouter.startWorkLineWebActivity(this, WebUrl.new_legal);

                break;
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user, so no call permission is needed. startActivity throws if no installed app handles tel:
     * URIs.
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);

    }

    private void checkDebugMode() {

    }

    private void checkVersion(boolean showToast) {
    }
}
