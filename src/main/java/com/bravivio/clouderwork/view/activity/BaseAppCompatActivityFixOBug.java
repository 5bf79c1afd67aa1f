/*
 * Base AppCompatActivity that handles orientation for translucent or floating windows on API 26
 * only. It also plays open and close transitions, sets the status bar through ImmersionBar, and
 * watermarks screenshots taken while the screen is in front. On API 26 with a translucent or
 * floating theme, onCreate resets the stored orientation to unspecified through reflection before
 * super.onCreate, and setRequestedOrientation drops any further requests. Screenshot listening
 * starts in onResume and stops in onPause, with a flag that prevents registering twice.
 */
package com.bravivio.clouderwork.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.bravivio.clouderwork.AndroidApplication;
import com.bravivio.clouderwork.process.utils.MMKVUtils;
import com.bravivio.clouderwork.utils.ActivityOverridePendingTransitionUtils;
import com.bravivio.clouderwork.utils.capture.ScreenShotListenManager;
import com.bravivio.clouderwork.utils.capture.WaterMarkUtils;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import bravivio.imui.R;

/**
 * android8.0 下透明或浮动窗口的Activity不设置屏幕方向
 */
public class BaseAppCompatActivityFixOBug extends AppCompatActivity {
    private ScreenShotListenManager screenShotListenManager;
    private boolean isHasScreenShotListener = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate, so the orientation is already unspecified when the
        // framework sets up the activity.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            fixOrientation();
        }
        super.onCreate(savedInstanceState);
        //activity打开动画
        ActivityOverridePendingTransitionUtils.open(this);

        if (isInitStatusBar()) {
            //设置状态栏
            statusBar();
        }
    }

    /**
     * 获取进程名称
     */
    public String getProcessName(Context context) {
        return AndroidApplication.getProcessName();
    }

    /**
     * 当前是否是H5进程
     */
    public boolean isH5Process() {
        String pageageName = getPackageName();
        // Compares the current process name with the package name plus ":H5"; for package "a.b",
        // only process "a.b:H5" matches.
        return (pageageName + ":H5").equals(getProcessName(this));
    }

    public boolean isMainProcess() {
        String pageageName = getPackageName();
        return (pageageName).equals(getProcessName(this));
    }

    /**
     * 是否初始化状态栏,默认true
     */
    protected boolean isInitStatusBar() {
        // Subclasses return false to skip the status bar setup both here and in BaseActivity.
        return true;
    }

    public void statusBar() {
        statusBar(R.color.white);
    }

    public void statusBar(int color) {
        // reset clears settings left by an earlier call, so each variant starts from defaults.
        ImmersionBar.with(this)
                .reset()
                .fitsSystemWindows(true)
                .statusBarColor(color)
                .autoDarkModeEnable(true, 0.2f)
                .keyboardEnable(true)
                .init();
    }

    public void statusBarBlack() {
        ImmersionBar.with(this)
                .reset()
                .fitsSystemWindows(true)
                .statusBarColor(com.bravivio.hotel.R.color.black)
                .autoDarkModeEnable(false)
                .keyboardEnable(true)
                .init();
    }

    public void statusBarMain() {
        ImmersionBar.with(this)
                .reset()
                .fitsSystemWindows(true)
                .statusBarColor(com.bravivio.hotel.R.color.main)
                .autoDarkModeEnable(false)
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startScreenShotListen();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopScreenShotListen();
    }

    private void startScreenShotListen() {
        if (screenShotListenManager == null) {
            screenShotListenManager = ScreenShotListenManager.newInstance(this);
        }
        // The flag keeps the listener from being registered again on each resume until onPause
        // clears it.
        if (!isHasScreenShotListener) {
            screenShotListenManager
                    .setListener(new ScreenShotListenManager.OnScreenShotListener() {
                        @Override
                        public void onShot(String imagePath) {
                            Log.e("ScreenShotListenManager", "onShot:" + imagePath);
                            ArrayList<String> mShowList = new ArrayList<>();
                            mShowList.add("示例科技");
                            String userName;
                            String userPhone;
                            // The main process reads the user from IMToken, while other processes
                            // read the stored copy from MMKV.
                            if (isMainProcess()) {
                                userName = IMToken.init().getUserName();
                                userPhone = IMToken.init().getUserPhone();
                            } else {
                                userPhone = MMKVUtils.getString(MMKVUtils.mmapId, MMKVUtils.PHONE);
                                userName = MMKVUtils.getString(MMKVUtils.mmapId, MMKVUtils.USERNAME);
                            }
                            // Adds the name line only when both values are present and the phone
                            // has exactly 11 characters; substring(7) keeps characters 7 to 10,
                            // the last four.
                            if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userPhone)&&userPhone.length()==11) {
                                mShowList.add(userName+" "+userPhone.substring(7));
                            }
                            // The watermark always has the fixed first line, plus the name line
                            // when one was added.
                            WaterMarkUtils.drawTextMarkToBitmap(BaseAppCompatActivityFixOBug.this, imagePath, mShowList);
                        }
                    });
            screenShotListenManager.startListen();
            isHasScreenShotListener = true;
        }
    }

    private void stopScreenShotListen() {
        if (isHasScreenShotListener &&
                screenShotListenManager != null) {
            screenShotListenManager.stopListen();
            isHasScreenShotListener = false;
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // The empty branch drops the request in the same case where onCreate reset the
        // orientation.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {

        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    private boolean fixOrientation() {
        try {
            // Reads Activity's private mActivityInfo through reflection; any failure is logged and
            // returns false, leaving the orientation as declared.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            // Loads the framework's internal Window styleable through reflection and passes the
            // theme's values to ActivityInfo's hidden isTranslucentOrFloating. Any exception
            // leaves the result false, which turns the workaround off.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating",
                    TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }


    @Override
    public void finish() {
        // The close transition is applied after super.finish.
        super.finish();
        //activity结束动画
        ActivityOverridePendingTransitionUtils.finish(this);
    }

}
