/*
 * Developer-options screen with three on/off switches for logging, developer mode and location
 * logging, plus a push-info text. The switch states are not held in this class; each is read from
 * and written to DeveloperUtils. When the screen is created, each stored flag picks the matching
 * kai or guan icon. Each tap reads the current flag, saves the opposite value and swaps the icon,
 * so the icon always follows what was stored. Tapping the push-info text copies it to the
 * clipboard. The layout id comes from getViewId rather than from a setContentView call here.
 */
package com.bravivio.tt.debug;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravivio.clouderwork.utils.ClipUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.SettingItemView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;

public class DeveloperActivity extends BaseActivity implements View.OnClickListener {


    private SettingItemView mItemLog;
    private ImageView mIvLogSwitch;
    private SettingItemView mItemDeveloper;
    private ImageView mIvSwitchDeveloper;
    private SettingItemView mItemLocation;
    private ImageView mIvSwitchLocation;
    private TextView mTvPushInfo;

    /**
     * Static entry point. It passes no extras, because the screen reads all of its state from
     * DeveloperUtils.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, DeveloperActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("开发者选项");
        setTopLineVisible(View.GONE);
        // initView must come before checkSwitch, because the check methods set images on the
        // ImageViews that initView looks up.
        initView();
        checkSwitch();
        initPushInfo();
    }

    private void initPushInfo() {
    }

    /**
     * The three checks are independent of each other. Each one shows kai when its stored flag
     * equals "open", and guan otherwise, including when the flag has never been saved.
     */
    private void checkSwitch() {
        checkDeveloper();
        checkLogger();
        checkLocation();
    }

    private void checkLogger() {
        boolean isOpen = DeveloperUtils.isOpenLogger();
        if (isOpen) {
            mIvLogSwitch.setImageResource(R.drawable.msg_icon_kai);
        } else {
            mIvLogSwitch.setImageResource(R.drawable.msg_icon_guan);
        }
    }

    private void checkDeveloper() {
        boolean isOpen = DeveloperUtils.isOpenDeveloper();
        if (isOpen) {
            mIvSwitchDeveloper.setImageResource(R.drawable.msg_icon_kai);
        } else {
            mIvSwitchDeveloper.setImageResource(R.drawable.msg_icon_guan);
        }
    }

    private void checkLocation() {
        boolean isOpen = DeveloperUtils.isOpenLocationLogger();
        if (isOpen) {
            mIvSwitchLocation.setImageResource(R.drawable.msg_icon_kai);
        } else {
            mIvSwitchLocation.setImageResource(R.drawable.msg_icon_guan);
        }
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_developer;
    }

    /**
     * The log switch reacts to a tap on its whole SettingItemView row. The developer and location
     * switches react only to taps on their icon ImageViews, because mItemDeveloper and
     * mItemLocation get no listener.
     */
    private void initView() {
        this.mItemLog = (SettingItemView) findViewById(R.id.item_log);
        mItemLog.setOnClickListener(this);

        this.mIvLogSwitch = (ImageView) findViewById(R.id.iv_log_switch);
        this.mItemDeveloper = (SettingItemView) findViewById(R.id.item_developer);

        this.mIvSwitchDeveloper = (ImageView) findViewById(R.id.iv_switch_developer);
        this.mItemLocation = (SettingItemView) findViewById(R.id.item_location);

        this.mIvSwitchLocation = (ImageView) findViewById(R.id.iv_location_switch);
        mIvSwitchDeveloper.setOnClickListener(this);
        mIvSwitchLocation.setOnClickListener(this);

        this.mTvPushInfo = (TextView) findViewById(R.id.tv_push_info);
        mTvPushInfo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The case labels match the views registered in initView: the log row, the two switch
        // icons and the push-info text.
        switch (v.getId()) {
            case R.id.item_log: {
                // Toggle trace: if the stored value is "open", saveLoggerOpen(false) stores "" and
                // shows guan. The next tap then reads "" as off, stores "open" and shows kai.
                boolean isOpen = DeveloperUtils.isOpenLogger();
                if (isOpen) {
                    DeveloperUtils.saveLoggerOpen(false);
                    mIvLogSwitch.setImageResource(R.drawable.msg_icon_guan);
                } else {
                    DeveloperUtils.saveLoggerOpen(true);
                    mIvLogSwitch.setImageResource(R.drawable.msg_icon_kai);
                }
            }
            break;
            // Same read, flip and save pattern as the log switch, but applied to the
            // developer-mode flag.
            case R.id.iv_switch_developer: {
                boolean isOpen = DeveloperUtils.isOpenDeveloper();
                if (isOpen) {
                    DeveloperUtils.saveDeveloperMode(false);
                    mIvSwitchDeveloper.setImageResource(R.drawable.msg_icon_guan);
                } else {
                    DeveloperUtils.saveDeveloperMode(true);
                    mIvSwitchDeveloper.setImageResource(R.drawable.msg_icon_kai);
                }
            }
            break;
            // Same pattern again, applied to the location-logging flag and its icon.
            case R.id.iv_location_switch: {
                boolean isOpen = DeveloperUtils.isOpenLocationLogger();
                if (isOpen) {
                    DeveloperUtils.saveLocationOpen(false);
                    mIvSwitchLocation.setImageResource(R.drawable.msg_icon_guan);
                } else {
                    DeveloperUtils.saveLocationOpen(true);
                    mIvSwitchLocation.setImageResource(R.drawable.msg_icon_kai);
                }
            }
            break;
            case R.id.tv_push_info: {
                // Copies whatever text the TextView holds at this moment. The confirmation toast
                // is shown after the copy call returns.
                ClipUtils.copy(this, mTvPushInfo.getText().toString());
                ToastUtils.showToast("信息已保存到剪切板");
            }
            break;
        }
    }
}
