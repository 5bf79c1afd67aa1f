/*
 * Decides where the app goes at launch: the guide screen on first open, the login flow when no
 * token is saved, or the main company screen once menu permissions load. Each route waits on a
 * one-second RxJava timer kept in the shared disposable field; the timer callback disposes it, and
 * onDestroy disposes it if it is still pending. On the logged-in route, a 15-second CountDownTimer
 * acts as a timeout that clears saved preferences and falls back to login, unless the activity
 * pauses first. RxBus events for an invalid token or an expired login cut any route short and send
 * the user to log in.
 */
package com.bravivio.hotel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.clouderwork.view.activity.BaseAppCompatActivityFixOBug;
import com.bravivio.hotel.crash.MCrashHandler;
import com.bravivio.hotel.presenter.LoginAndRegisterPresenter;
import com.bravivio.hotel.ui.login.LoginNewActivity;
import com.bravivio.hotel.ui.role_permission.FunctionPermissionManager;
import com.bravivio.hotel.ui.role_permission.HotelMenuPermissionManager;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.hotel.utils.DeepLinkInterceptor;
import com.bravivio.hotel.utils.SharedPreferencesUtil;
import com.bravivio.hotel.weight.ConfirmDialog;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.BaseBeanTwo;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseAppCompatActivityFixOBug {

    private static final String TAG = "SplashActivity";
    /**
     * Holds whichever one-second timer is pending. Each route overwrites it, so onDestroy can
     * dispose only the latest one.
     */
    private Disposable disposable;

    /**
     * Guards the loginExpire handler so repeated expiry events clear preferences and open login
     * only once.
     */
    private Boolean loginExpire = false;
    /**
     * Timeout for the permission fetch. It is set only on the logged-in route, so it may stay
     * null.
     */
    private CountDownTimer countDownTimer;
    /**
     * Built on the first enterFailureTip call and reused on later calls.
     */
    private ConfirmDialog mConfirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ChartUtil.initColor();

        // Intent parameters are parsed before any routing decision, so a deep link is read even if
        // the activity finishes just below.
        DeepLinkInterceptor.parseIntentParams(getIntent());

        setContentView(R.layout.activity_splash);
        // Registering here lets tokenError and loginExpire receive events. It runs before the
        // early finish, so onDestroy still has a registration to remove.
        RxBus.get().register(this);

        Intent intent = getIntent();
        // When the app already has a task and the launcher sends MAIN again, this splash would sit
        // on top of the existing screens. Finishing keeps those screens and skips routing.
        if (!isTaskRoot() && intent != null) {
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                Log.e("SplashActivity", "======再次启动闪屏页，关闭========");
                finish();
                return;
            }
        }

        initFirstGuide();
    }

    /**
     * 引导页
     */
    private void initFirstGuide() {
        // 判断是否是第一次开启应用
        boolean isFirstOpen =SharedPreferencesUtil.instance().isGuide_First();
        // 如果是第一次启动，则先进入引导页
        if (isFirstOpen) {
            // First launch: after one second, open GuideActivity and close the splash. The return
            // skips the token check.
            disposable = Observable.timer(1, TimeUnit.SECONDS, Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            // Disposing inside the callback works because the field was assigned
                            // at subscribe time, a second before this runs.
                            disposable.dispose();
                            Intent intent = new Intent(SplashActivity.this, GuideActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
            return;
        }

        //检测本地是否存在token，不存在则跳转至登录页
        String token = SPUtils.getInstance().getString(Constants.SP_TOKEN);
        // An empty or absent token counts as logged out, and loginOut handles navigation after a
        // one-second delay.
        if (TextUtils.isEmpty(token)) {
            disposable = Observable.timer(1, TimeUnit.SECONDS, Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            disposable.dispose();
                            LoginAndRegisterPresenter.loginOut(SplashActivity.this);
                        }
                    });
        } else {
            FunctionPermissionManager.getInstance().updatePermission();
            // The next screen is chosen by menuPermissionListener when HotelMenuPermissionManager
            // reports success or failure.
            HotelMenuPermissionManager.getInstance().setUpdateMenuPermissionListener(menuPermissionListener);
            recordLaunchTimes();
            // 15000 ms in total with 1000 ms ticks; the ticks do nothing, and only onFinish
            // matters. Example: if permissions arrive after 2 s, the success path finishes the
            // activity a second later, and onPause cancels this timer before 15 s pass.
            countDownTimer = new CountDownTimer(15000, 1000) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    ToastUtils.showShort("进入失败，请重新登录");
                    // Clearing all SPUtils preferences removes the saved token, so the next launch
                    // takes the no-token route.
                    SPUtils.getInstance().clear();
                    ActivityUtils.startActivity(LoginNewActivity.class);
                    finish();
                }
            }.start();
        }


    }

    private HotelMenuPermissionManager.UpdateMenuPermissionListener menuPermissionListener = new HotelMenuPermissionManager.UpdateMenuPermissionListener() {
        @Override
        public void updateSuccess() {
            // Success waits one more second before opening CompanyMainActivity. The finish that
            // follows triggers onPause, which cancels the 15-second timeout.
            disposable = Observable.timer(1, TimeUnit.SECONDS, Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            disposable.dispose();
                            ActivityUtils.startActivity(CompanyMainActivity.class);
                            finish();
                        }
                    });
        }

        @Override
        public void updateFailure(String msg) {
            ToastUtils.showShort("请求服务异常: " + msg);
            // A failure logs the user out instead of retrying.
            LoginAndRegisterPresenter.loginOut(SplashActivity.this);
        }
    };

    /**
     * Shows a notice that back presses and outside taps cannot dismiss; confirming finishes the
     * splash. The dialog is built with the message of the first call, and later calls show that
     * same dialog again.
     */
    private void enterFailureTip(String message) {
        if (mConfirmDialog == null) {
            mConfirmDialog = (ConfirmDialog) new XPopup.Builder(SplashActivity.this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(new ConfirmDialog(SplashActivity.this)
                    .setContent(message)
                    .setConfirmDialogListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void confirm() {
                            finish();
                        }
                    }));
        }
        if (mConfirmDialog != null) {
            mConfirmDialog.show();
        }
    }

    /**
     * Set by the first token-error event so that later events are ignored.
     */
    private boolean hasReceiveTokenErrorBus = false;// 是否已收到了Token错误通知

    /**
     * Runs for RxBus posts tagged Token_Error_Tag; the string payload is not read.
     */
    @Subscribe(tags = {@Tag("Token_Error_Tag")})
    public void tokenError(String mStr) {
        if (hasReceiveTokenErrorBus) {
            return;
        }
        hasReceiveTokenErrorBus = true;
        Toast.makeText(this, "登录已失效,请重新登录", Toast.LENGTH_SHORT).show();
        LoginAndRegisterPresenter.loginOut(this);
        MCrashHandler.getInstance().recordLog("Token失效，错误码80001");
    }

    /**
     * 登录过期
     *
     * @param mStr
     */
    @Subscribe(tags = {@Tag("login_expire")})
    public void loginExpire(String mStr) {
        if (!loginExpire) {
            loginExpire = true;
            ToastUtils.showShort("登录态过期，请重新登录");
            // Same reset as the timeout path: clear preferences, open LoginNewActivity, then
            // finish.
            SPUtils.getInstance().clear();
            ActivityUtils.startActivity(LoginNewActivity.class);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The timer exists only on the logged-in route, hence the null check. Cancelling on pause
        // stops the 15-second fallback once the user leaves or the activity finishes.
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending one-second timer so it cannot start a screen after destruction.
        if (disposable != null) {
            disposable.dispose();
        }
        mConfirmDialog = null;
        menuPermissionListener=null;
        // Any exception from unregister is swallowed so that teardown completes.
        try {
            RxBus.get().unregister(this);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to the running splash is parsed the same way as in onCreate.
        DeepLinkInterceptor.parseIntentParams(intent);
    }

    /**
     * 记录APP启动次数
     */
    private void recordLaunchTimes() {
        // Reports the launch without waiting. Both callbacks are empty, so the result never
        // affects routing.
        HttpCompanyApi.recordLaunchTimes(new DefaultObserver<BaseBeanTwo>() {
            @Override
            public void onSuccess(BaseBeanTwo bean) {
            }

            @Override
            public void onFail(int errorCode, String msg) {
            }
        });
    }
}
