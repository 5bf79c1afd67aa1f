/*
 * Main-screen contract: the view receives its presenter via BaseView, and the presenter adds
 * onDestroy to the onCreate inherited from BasePresenter.
 */
package com.bravivio.clouderwork.presenter.impl;

public interface MainContrack {
    interface View extends BaseView<Presenter> {
        void showUserprofile();//请求个人信息
        void showPunlishSuccess();
        void isLogin(boolean loginStatus);
        void loadAd();
    }

    interface Presenter extends BasePresenter {
        void onDestroy();
    }
}
