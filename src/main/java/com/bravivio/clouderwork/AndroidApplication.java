/*
 * Boots the app process: a static block installs default pull-to-refresh header and footer
 * factories, and onCreate runs setup in tiers. Setup that every process needs runs first and
 * synchronously: API context, preferences, skin, user agent, locale codes and logger. A
 * thread-pool task then does per-process SDK setup, chosen by the process name read from /proc.
 * Only the main process goes on to register activity lifecycle callbacks and queue its own setup
 * task. Third-party SDKs that collect data start only when the privacy preference check returns
 * true, and static accessors share the application, its context, a main-thread handler and the
 * workspace id with UserProvider.
 */
package com.bravivio.clouderwork;

import com.bravivio.imsdk.manager.IMManager;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.multidex.MultiDexApplication;

import cn.sharesdk.framework.ShareSDK;

import com.hwangjr.rxbus.RxBus;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.bravivio.clouderwork.crash.MCrashHandler;
import com.bravivio.hotel.crash.gson.GsonSyntaxErrorListener;
import com.bravivio.clouderwork.interanl.component.ApplicationComponent;
import com.bravivio.clouderwork.process.utils.MMKVUtils;
import com.bravivio.clouderwork.utils.AppManager;
import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.NetworkUtil;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.widget.job.JobSearchTitlePopup;
import com.bravivio.hotel.ui.activity.SkinManager;
import com.bravivio.im.activity.company.constant.AppVersionType;
import com.bravivio.im.activity.company.utils.CpySharedPreferencesUtil;
import com.bravivio.im.common.PersonInfoHelper;
import com.bravivio.imsdk.utils.AppLifeUtils;
import com.bravivio.imui.utils.CacheDiskUtils;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.imui.utils.ThreadPoolUtil;
import com.bravivio.tt.channel.ChannelUtils;
import com.bravivio.tt.debug.DeveloperUtils;
import com.bravivio.tt.retrofit.DataContext;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.net.ApiConnection;
import com.bravivio.tt.retrofit.utils.AppUtils;
import com.bravivio.tt.retrofit.utils.Workspace;
import com.bravivio.tt.retrofit.utils.XLogUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

import bravivio.imui.R;

public class AndroidApplication extends MultiDexApplication {

    /**
     * Set in onCreate, so it is null for any code that runs before the application is created,
     * including the static block below.
     */
    public static Context mContext;
    private static AndroidApplication mAndroidApplication;
    public ApplicationComponent applicationComponent;
    /**
     * Bound to the main looper when the class loads, so anything posted through getHandler runs on
     * the UI thread, whichever thread posts it.
     */
    private static Handler UIHandler = new Handler(Looper.getMainLooper());

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //设置全局属性
                layout.setPrimaryColorsId(R.color.colorAccent, android.R.color.white);
                return new MaterialHeader(context);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            // Every layout without its own footer gets a ClassicsFooter with its drawable size set
            // to 20.
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                //设置全局属性
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    public static class Constant {
        /**
         * Kept only in memory, so it resets to false each time the process starts.
         */
        public static boolean isShowedAdPop = false;// 判断广告弹出框是否显示

    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        mAndroidApplication = this;

        // The API connection, preferences and skin manager are set up synchronously before any
        // task is queued, because initNormal and the pool tasks below read from them.
        ApiConnection.initContext(mContext);

        SharedPreferencesUtil.instance().init(mContext);//SharePerferce初始化

        SkinManager.getInstance().init();

        /**
         * 初始化一些程序所必须的配置，断断续续一些初始化程序,在这里做这部分工作同时要保证其他进程的正常使用
         */
        initNormal();
        //定义一些所有进程都需要做的初始化
        initForCommon();

        // Non-main processes stop here after the common setup. When the process name cannot be
        // read, checkMainProcess returns false, so this returns as well.
        boolean isMainProcess = checkMainProcess();
        if (!isMainProcess) {
            return;
        }

        initAppLife();
        initForMain();


    }


    public static Handler getHandler() {
        return UIHandler;
    }


    //只有主进程才做的初始化,所有和业务相关的都需要在这边执行才可以
    private void initForMain() {
        // Queued on the shared pool like the initForCommon task, so nothing in it can count on
        // that task having finished.
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                // 只有同意了政策协议才初始shareSdk
                if (SharedPreferencesUtil.instance().isShowPrivacyAgreementDialog()) {
                    ShareSDK.initSDK(mContext);
                }
                //网络请求初始化
                DataContext.initialize(mContext);
                FileUtils.fileUtilsInit(mContext);
                closeAndroidPDialog();
                GsonSyntaxErrorListener.start();
            }
        });
    }

    //各个进程独自初始化或者初始化的过程中对自己进程是否是现在想要处理的进程做出一些弄判断
    private void initForCommon() {
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                //MMKV初始化
                MMKVUtils.init(mContext);
                // On every start, copies the token and phone number from SharedPreferences into
                // the MMKV store under mmapId.
                MMKVUtils.putString(MMKVUtils.mmapId, MMKVUtils.TOKEN, SharedPreferencesUtil.instance().getCwssoToken());
                MMKVUtils.putString(MMKVUtils.mmapId, MMKVUtils.PHONE, SharedPreferencesUtil.instance().getPhoneNum());
                //主进程名即包名
                String mainProcess = AndroidApplication.this.getPackageName();
                // The :H5 and :filedownloader processes skip payment registration, crash reporting
                // and analytics; every other process, the main one included, runs them when the
                // privacy check passes. Names are built from the package name, so a package p
                // gives p:H5.
                if ((mainProcess + ":H5").equals(AndroidApplication.getProcessName())
                        || (mainProcess + ":filedownloader").equals(AndroidApplication.getProcessName())) {
                } else {
                    if (SharedPreferencesUtil.instance().isShowPrivacyAgreementDialog()) {
                        initPay();
                        buglyInit();
                        analysys();
                    }
                }

                //只有主进程和:H5进程才初始化x5
                if (mainProcess.equals(AndroidApplication.getProcessName()) ||
                        ((mainProcess + ":H5").equals(AndroidApplication.getProcessName()))) {
                    if (SharedPreferencesUtil.instance().isShowPrivacyAgreementDialog()) {
                        initX5WebView();
                    }
                }
                //下载器初始化
                initDownLoad();
                ScreenUtil.instance(mContext);
                ToastUtils.init(mContext);
                CacheDiskUtils.init(AndroidApplication.this);
                initStetho();
            }
        });
    }

    private void initAppLife() {
        //初始化APP生命周期
        AppLifeUtils.registerActivityLifecycle(this, new AppLifeUtils.AppFrontBackgroundCallback() {
            @Override
            public void onAppFront(Activity activity) {
                // Subscribers to the APP_FOREGROUND tag receive the activity's class name relative
                // to the package.
                RxBus.get().post("APP_FOREGROUND", activity.getLocalClassName());
                IMManager.setAppFront(true);
                // The IM heartbeat restarts on return to the foreground only when funcType is 3,
                // while going to the background always stops it.
                if (com.bravivio.hotel.ui.activity.CompanyMainActivity.funcType == 3) {
                    IMManager.startHearbeat();
                }
            }

            @Override
            public void onAppBackground(Activity activity) {
                RxBus.get().post("APP_BACKGROUND", activity.getLocalClassName());
                IMManager.setAppFront(false);
                IMManager.stopHearbeat();
            }

            @Override
            public void onActivityCreated(Activity activity) {
                // Keeps AppManager's activity list in step with creation and destruction;
                // getTopActivity reads its last entry.
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getAppManager().removeActivity(activity);
            }
        });
    }

    private void analysys() {



    }

    /**
     * 切换版本类型时，保存所选版本和工作空间Id
     */
    public static void initGlobalWorkSpaceIdConfig(int appversiontype, String companyId) {
        //工作空间Id
        Workspace.WORKSPACE_USER = companyId;
        //切换当前相应版本类型
        //保存用户所选的版本(0-未知/1-商机版/2-企业版)
        PersonInfoHelper.instance().saveSelectAppversion(SharedPreferencesUtil.instance().getPhoneNum(), AppVersionType.values()[appversiontype]);
        // The line above picks the AppVersionType constant by its position in values(), so
        // appversiontype must be at least 0 and less than the number of constants. Otherwise an
        // ArrayIndexOutOfBoundsException is thrown before the company id is saved.
        Logger.e(Constants.log_tag + "---用户所选择的版本:(0-未知/1-商机版/2-企业版)--" + appversiontype);
        //保存用户企业版下所选的公司ID
        PersonInfoHelper.instance().saveSelectCompanyId(SharedPreferencesUtil.instance().getPhoneNum(), companyId);
        // Must follow both saves because it rereads them. It overwrites the companyId assigned
        // above: unknown and person versions get the fixed shared id, and company gets the saved
        // company id.
        getWorkSpaceId();
        Logger.e(Constants.log_tag + "--切换版本的工作空间Id:" + Workspace.WORKSPACE_USER);
        // UserProvider.isCompany reads this stored value back.
        CpySharedPreferencesUtil.instance().setDefalutVersionType(appversiontype);
        Workspace.isCompany = appversiontype == AppVersionType.company.value();
        // The company's name, from the log-in's company list, titles the console's message tab.
        if (com.bravivio.hotel.utils.MMKVUtils.getUserCompanyInfoList() != null) {
            // The whole list is scanned, so the last entry with a matching id wins, and with no
            // match companyName keeps its earlier value. companyId must be non-null whenever the
            // list has entries.
            for (com.bravivio.tt.retrofit.model.hotel.CompanyListBean.ContentDTO c : com.bravivio.hotel.utils.MMKVUtils.getUserCompanyInfoList()) {
                if (companyId.equals(c.getCompanyId())) {
                    Workspace.companyName = c.getCompanyName();
                }
            }
        }
        Log.e(Constants.log_tag, "开始重启数据库并重连socket");
        // The IM connection logs in again only when funcType is 3.
        if (com.bravivio.hotel.ui.activity.CompanyMainActivity.funcType == 3) {
            IMManager.login();
        }
        //去掉搜索条件的账户筛选缓存
        JobSearchTitlePopup.clearCache();
    }

    /**
     * Derives the workspace from the version saved for the current phone number and caches it in
     * Workspace.WORKSPACE_USER. The switch has no default, and a null version makes it throw
     * NullPointerException.
     */
    public static String getWorkSpaceId() {
        String phone = SharedPreferencesUtil.instance().getPhoneNum();
        AppVersionType appVersionType = PersonInfoHelper.instance().getAppVersion(phone);
        switch (appVersionType) {
            case unknown:
                Workspace.WORKSPACE_USER = "yunxun_999999999";
                break;
            case person:
                Workspace.WORKSPACE_USER = "yunxun_999999999";
                break;
            case company:
                Workspace.WORKSPACE_USER = PersonInfoHelper.instance().getSelectCompanyId(SharedPreferencesUtil.instance().getPhoneNum());
                break;
        }
        return Workspace.WORKSPACE_USER;
    }

    /**
     * 返回当前应用的版本名
     */
    public static String packageCode(Context context) {
        // Returns the versionName, or an empty string when the package lookup fails.
        PackageManager manager = context.getPackageManager();
        String code = "";
        PackageInfo info;

        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
            code = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }


    private void initDownLoad() {//初始化下载器
        // Both timeouts are in milliseconds, 15 seconds each, and take effect at commit().
        FileDownloader.setupOnApplicationOnCreate(this)
                .connectionCreator(new FileDownloadUrlConnection.Creator(new FileDownloadUrlConnection.Configuration()
                        .connectTimeout(15_000)
                        .readTimeout(15_000)))
                .commit();
    }


    private void initLogger() {
        // Every line carries the tag YWK, with no thread line and no method stack.
        FormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .tag("YWK")                     // 每个日志的全局标记
                .showThreadInfo(false)          // 是否显示线程信息
                .methodCount(0)                 // 要显示的方法行的深度
                .build();
        // The developer switch is checked on each log call rather than once here; while it returns
        // false nothing is printed.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                if (DeveloperUtils.isOpenLogger()) {
                    return true;
                }
                return false;
            }
        });


        //设置XLogUtils
        XLogUtils.init(new XLogUtils.LoggerInterceptor() {
            @Override
            public boolean isLoggable() {
                if (DeveloperUtils.isOpenLogger()) {
                    return true;
                }
                return false;
            }
        });
    }


    private void initStetho() {
    }


    public void initX5WebView() {

        // Any exception during setup is only logged, so startup goes on without the X5 core.
        try {
            Log.i("QbSdk", "开始初始化QBsdk");
            String processName = getProcessName();
            String pageName = getPackageName();
            // From API 28, the platform requires each process that uses WebView to have its own
            // data directory. The main process sets its name as the suffix here, and this must
            // come before any WebView is created in that process.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && pageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
            // X5初始化回调
            QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
                @Override
                public void onViewInitFinished(boolean arg0) {
                    Log.e("QbSdk", " onViewInitFinished is " + arg0);
                }

                @Override
                public void onCoreInitFinished() {
                }
            };

            // x5内核初始化接口
            QbSdk.initX5Environment(getApplicationContext(), cb);
        } catch (Exception e) {
            Log.i("QbSdk", e.getMessage());
        }
    }

    //初始化微信支付
    private void initPay() {
        // 将该app注册到微信
        IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, null);
        // The API object is created with no app id, and the id is registered afterwards.
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 初始化一些程序所必须的配置，断断续续一些初始化程序
     */
    private void initNormal() {

        // Builds the user agent that ApiConnection sends; if the package lookup fails, the version
        // part falls back to 1.0.0_err.
        PackageManager packageManager = getPackageManager();
        // getPackageName()是你当前类的包名，0代表是获取版本信息
        String localVersion;
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            localVersion = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            localVersion = "1.0.0_err";
        }

        String channelName = ChannelUtils.getAppChannelName(mContext);
        // For example, version 2.1.0, release 13 and channel store give a/2.1.0/13/store/android/
        // followed by the network status.
        String user_agent = "a/" + localVersion +
                "/" + Build.VERSION.RELEASE +
                "/" + channelName +
                "/android/" + NetworkUtil.getNetWorkStatus(this);
        ApiConnection.getInstance().setUser_Agent(user_agent);

        try {
            // Loads the locale_zh_cn raw resource as ApiConnection's code table. If it fails to
            // parse, the table stays unset and startup continues.
            String code = ContextUtils.getFromRaw(this, R.raw.locale_zh_cn);
            JSONObject object = new JSONObject(code);
            ApiConnection.getInstance().setCode_json(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //加载Logger打印模块
        initLogger();

    }

    //初始化Bugly
    private void buglyInit() {
        //崩溃信息收集
        MCrashHandler.getInstance().init(AndroidApplication.this);
        //在debug模式下不上传bugly
        if (!AppUtils.isApkInDebug(mContext)) {
            //只在主进程上报
            String packageName = getPackageName();
            String processName = getProcessName();
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
            // Reports upload only from the main process, or when the process name cannot be read.
            strategy.setUploadProcess(processName == null || processName.equals(packageName));
            //Bugly上传崩溃信息
            CrashReport.initCrashReport(getApplicationContext(), strategy);
        }
    }

    /**
     * Reads the current process name from /proc/<pid>/cmdline. The file holds NUL-terminated
     * arguments and readLine stops only at a line break, so trim strips the trailing NUL bytes
     * along with any whitespace. Returns null when the file cannot be read, and the reader is
     * closed either way.
     */
    public static String getProcessName() {
        int pid = android.os.Process.myPid();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    //android P之后弹出此弹窗，通过反射不显示
    private void closeAndroidPDialog() {
        // Runs only on API 28 and above.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
        }
        try {
            // Gets the current ActivityThread by reflection and sets its mHiddenApiWarningShown
            // field to true, so the platform treats the hidden-API warning as already shown. Any
            // failure is ignored.
            Class cls = Class.forName("android.app.ActivityThread");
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

    public static boolean isApplicationFront() {
        return AppLifeUtils.isApplicationFront();
    }

    /**
     * Returns the last activity recorded by the lifecycle callbacks, which exist only in the main
     * process.
     */
    public static Activity getTopActivity() {
        return AppManager.getAppManager().getLastActivity();
    }


    //判断程序是否在主进程
    private boolean checkMainProcess() {
        // Stays true only if reading the names throws; a null process name compares unequal and
        // yields false.
        boolean isMainProcess = true; //默认为true
        try {
            isMainProcess = this.getApplicationContext().getPackageName().equals(getProcessName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isMainProcess;
    }

    /**
     * Null until onCreate has run.
     */
    public static AndroidApplication getApplication() {
        return mAndroidApplication;
    }
}
