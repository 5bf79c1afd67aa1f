/*
 * Presenter for the main screen. onCreate registers it with RxBus and onDestroy unregisters it, so
 * the two calls must be paired. onCreate also makes a LoginAndRegisterPresenter and calls its
 * cookie sync when the default MMKV store holds a non-empty "token". A missing key reads as "",
 * which counts as empty. Bus events tagged "PunlishSuccess" are forwarded to the view's
 * showPunlishSuccess.
 */
package com.bravivio.hotel.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.tencent.mmkv.MMKV;
import com.bravivio.hotel.base.BaseView;
import com.bravivio.im.rxpermission.RxPermissions;

import javax.inject.Inject;

public class MainPresenter implements MainContrack.Presenter {
    Context context;
    MainContrack.View mainView;

    private LoginAndRegisterPresenter loginAndRegisterPresenter;


    private static Handler UIHandler = new Handler(Looper.getMainLooper());
    private boolean hasShowNewGuide = false;


    public MainPresenter(Context context) {
        this.context = context;
    }

    /**
     * Dagger uses this constructor. A view that is not a MainContrack.View leaves mainView null,
     * as the one-argument constructor does.
     */
    @Inject
    public MainPresenter(Context context, BaseView view) {
        this.context = context;
        if (view instanceof MainContrack.View) {
            mainView = (MainContrack.View) view;
        }
    }

    @Override
    public void onCreate() {
        RxBus.get().register(this);
        loginAndRegisterPresenter = new LoginAndRegisterPresenter();
        if (!TextUtils.isEmpty(MMKV.defaultMMKV().getString("token", ""))) {
            loginAndRegisterPresenter.synCookies2();
        }
        loginSucces();
    }

    private void loginSucces() {
    }



    public void onResume() {
    }


    public void initPushBundle(Intent intent) {
    }


    public void onPause() {
    }


    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
    }



    public void onNewIntent(Intent intent) {
    }

    @Subscribe(tags = {@Tag("PunlishSuccess")})
    public void OnPunlishSuccess(String isLogin) {
        mainView.showPunlishSuccess();
    }


    public void checkStoragePermission(final RxPermissions rxPermissions) {

    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

}
