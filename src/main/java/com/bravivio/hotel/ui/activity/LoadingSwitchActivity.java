/*
 * Shows a short loading screen that moves a progress bar from 1 to 100 and then opens the main
 * screen for the chosen edition. The static open overloads pack the choice into intent extras.
 * onCreate reads those extras back and sets the footer texts. initView starts a timed stream: each
 * tick updates the bar, and completion navigates and finishes. While the screen lives it is
 * registered on RxBus, so a token-error event can log the user out; onDestroy unregisters it and
 * disposes the stream.
 */
package com.bravivio.hotel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.bean.AppVersionType;
import com.bravivio.hotel.crash.MCrashHandler;
import com.bravivio.hotel.presenter.LoginAndRegisterPresenter;
import com.bravivio.hotel.utils.GlideUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 酒店的互转界面
 */
public class LoadingSwitchActivity extends BaseActivity {


    @BindView(R.id.buttom_text_version)
    TextView buttomTextVersion;
    @BindView(R.id.buttom_text_desc)
    TextView buttomTextDesc;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.progress)
    TextView progress;
    @BindView(R.id.txt_switch)
    ImageView txtSwitch;
    /**
     * Edition read from the "type" extra; the progress text and the navigation handle only 1 and
     * 2.
     */
    private int appType = 0;
    private String workPaceId = "yunxun_999999999";
    private int workConsoleType = 2;
    private Disposable disposable1;
    private long time = 7;
    private boolean hasReceiveTokenErrorBus = false;


    /**
     * Always puts 2 under "type". The int argument travels as "work_console_type" and reaches
     * CompanyMainActivity.open unchanged.
     */
    public static void open(Context context, int appType, AppVersionType workpaceType, String workPaceId) {
        Intent intent = new Intent(context, LoadingSwitchActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("work_console_type", appType);
        intent.putExtra("workspace_id", workPaceId);
        context.startActivity(intent);
    }

    public static void open(Context context, AppVersionType workpaceType, String workPaceId) {
        // Fixes the console type at 3.
        open(context, 3, workpaceType, workPaceId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets tokenError receive bus events from the start; onDestroy undoes it.
        RxBus.get().register(this);
        appType = getIntent().getIntExtra("type", 0);
        workPaceId = getIntent().getStringExtra("workspace_id");
        workConsoleType = getIntent().getIntExtra("work_console_type", 2);
        if (appType == AppVersionType.company.value()) {
            buttomTextVersion.setText("星河云");
            buttomTextDesc.setText("星河云数字化运营平台");
        } else {
            buttomTextVersion.setText("商机版");
            buttomTextDesc.setText("一个垂直于数字化的云工作服务平台");
        }
        initView();
    }

    private void initView() {
        GlideUtil.showImage(R.drawable.logo, txtSwitch, 8);

        // Emits 1 through 100, the first after 2 ms and each next one 7 ms later, so the bar
        // reaches 100 after about 2 + 99 × 7 = 695 ms and the completion action then runs. Ticks
        // are moved to the main thread because they touch views.
        disposable1 = Observable.intervalRange(1, 100, 2, time, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        progressBar.setProgress(aLong.intValue());
                        // Any other type leaves the progress text unchanged while the bar still
                        // moves.
                        switch (appType) {
                            case 1:
                                progress.setText("正在进入商机版" + aLong.intValue() + "%");
                                break;
                            case 2:
                                progress.setText("正在进入星河云" + aLong.intValue() + "%");
                                break;
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Type 2 opens the console, type 1 (the person choice) the personal
                        // edition. finish() keeps this loading screen out of the back stack.
                        switch (appType) {
                            case 1:
                                com.bravivio.clouderwork.view.activity.main.MainActivity.open(mContext);
                                finish();
                                break;
                            case 2:
                                CompanyMainActivity.open(mContext, workPaceId, workConsoleType);
                                finish();
                                break;
                        }
                    }
                });
    }

    @Subscribe(
            tags = {@Tag("Token_Error_Tag")}
    )
    public void tokenError(String errorType) {

        // Because of this flag, only the first token-error event shows the toast, logs out and
        // records the log; repeats during this screen's life are ignored.
        if (hasReceiveTokenErrorBus) return;
        hasReceiveTokenErrorBus = true;
        Toast.makeText(this, "登录已失效,请重新登录", Toast.LENGTH_SHORT).show();

        LoginAndRegisterPresenter.loginOut(this);
        MCrashHandler.getInstance().recordLog("Token失效，错误码80001");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from unregistering is caught so the disposal below still runs.
        try {
            RxBus.get().unregister(this);
        } catch (Exception e) {

        }
        // Disposing stops further ticks, so the completion action cannot open another screen once
        // this one is destroyed.
        if (disposable1 != null) {
            disposable1.dispose();
        }

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_loadingswitch;
    }
}
