/*
 * Application subclass that runs once in each process the app starts. A static block installs
 * default SmartRefreshLayout headers and footers. onCreate first publishes the instance and its
 * context through static fields. It then sets up the API layer, preferences and skin manager on
 * the calling thread, and queues common setup onto ThreadPoolUtil. Next it compares the package
 * name with the process name read from /proc, and returns early outside the main process. As a
 * result, the log switch, the hidden-API tweak and the crash handler are applied only in the main
 * process. Work done inside the queued tasks is not guaranteed to be finished when onCreate
 * returns.
 */
package com.bravivio.hotel.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import com.blankj.utilcode.util.LogUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.bravivio.hotel.R;
import com.bravivio.hotel.crash.MCrashHandler;
import com.bravivio.hotel.ui.activity.SkinManager;
import com.bravivio.hotel.utils.MMKVUtils;
import com.bravivio.hotel.utils.SharedPreferencesUtil;
import com.bravivio.imui.utils.ThreadPoolUtil;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.net.ApiConnection;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Application管理
 */

public class AndroidApplication extends com.bravivio.clouderwork.AndroidApplication {
    /**
     * Assigned in onCreate; null before the application object has been created.
     */
    private static       AndroidApplication mAndroidApplication;
    /**
     * Public and static, so any class can read it; it stays null until onCreate runs.
     */
    public static        Context            mContext;
    /**
     * Bound to the main looper when the class loads, so anything posted to it runs on the UI
     * thread.
     */
    private static Handler UIHandler = new Handler(Looper.getMainLooper());

    static {
        // Runs at class load, before any layout is inflated, so each SmartRefreshLayout without
        // its own header or footer gets these.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Colour resource ids: the accent colour first, then white as the second colour.
                layout.setPrimaryColorsId(R.color.colorAccent, android.R.color.white);
                return new MaterialHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    public static Handler getHandler() {
        return UIHandler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = AndroidApplication.this;
        mAndroidApplication = this;
        // These three run synchronously and before the process check, so they happen in every
        // process, including secondary ones.
        ApiConnection.initContext(this);
        SharedPreferencesUtil.instance().init(mContext);
        SkinManager.getInstance().init();
        initForCommon();
        // Secondary processes stop here. checkMainProcess answers true if its own check throws, so
        // the main-only setup below still runs in that case.
        if (!checkMainProcess()) {
            return;
        }
        LogUtils.getConfig().setLogSwitch(false);
        initForMain();
    }


    private void initForMain() {
        // Runs on a pool thread, so the tweak and the crash handler are installed some time after
        // onCreate returns.
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                closeAndroidPDialog();
                buglyInit();
            }
        });
    }

    private void initForCommon() {
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                MMKVUtils.init(mContext);
                String packName = AndroidApplication.this.getPackageName();
                // Restricted to the main process and the ":H5" process. packName.equals(null) is
                // false, so a null process name simply skips the call.
                if (packName.equals(getProcessName()) || (packName + ":H5").equals(getProcessName())) {
                    SharedPreferencesUtil.instance().isShowPrivacyAgreementDialog();
                }
                ToastUtils.init(mContext);
                // The method's body is empty.
                initStetho();
            }
        });
    }

    //app版本号
    public static String packageCode(Context context) {
        // Returns the versionName string rather than the numeric version code, and returns "" if
        // the package lookup fails.
        PackageManager manager = context.getPackageManager();
        String        code     = "";
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            code = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    private void buglyInit() {
        MCrashHandler.getInstance().init(this);//初始化崩溃捕获程序
    }

    /**
     * Holds a static flag that starts as false in each new process and can be changed by any code.
     */
    public static class Constant {
        public static boolean isShowedAdPop = false;

    }

    /**
     * /proc/<pid>/cmdline holds the process name padded with NUL characters. trim() strips
     * characters at or below U+0020, NUL included, so "com.app:H5\0" becomes "com.app:H5". Returns
     * null if the file cannot be read.
     */
    public static String getProcessName() {
        int pid = android.os.Process.myPid();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String line = reader.readLine();
            if (!TextUtils.isEmpty(line)) {
                line = line.trim();
            }
            return line;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    private void initStetho() {
    }

    private void closeAndroidPDialog() {
        // Does nothing below Android 9 (API 28).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        try {
            // Looks up the hidden String constructor of PackageParser$Package and makes it
            // accessible; any failure is silently ignored.
            Class<?> aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
        }
        try {
            // Uses reflection to get the current ActivityThread and set its mHiddenApiWarningShown
            // field to true. Errors are swallowed so that startup continues.
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
        }
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * Example: package "com.app" in process "com.app:H5" gives false. A null process name also
     * gives false, because equals(null) is false.
     */
    private boolean checkMainProcess() {
        boolean result = true;
        String processName = "";
        try {
            processName = AndroidApplication.this.getApplicationContext().getPackageName();
            String nowProcessName = getProcessName();
            if (!processName.equals(nowProcessName)) {
                result = false;
            }
        } catch (Exception e) {
            result = true;
            e.printStackTrace();
        }
        return result;
    }

    public static AndroidApplication getApplication() {
        return mAndroidApplication;
    }

}
