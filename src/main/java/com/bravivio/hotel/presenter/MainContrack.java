/*
 * Main-screen contract: the view extends BaseView typed on this presenter, which adds onDestroy to
 * onCreate.
 */
package com.bravivio.hotel.presenter;

import com.bravivio.hotel.base.BaseView;

public interface MainContrack {
    interface Presenter extends BasePresenter {
        void onDestroy();

    }

    interface View extends BaseView<MainContrack.Presenter> {
        void showPunlishSuccess();

        void showUserprofile();//跳转到个人中心

        void isLogin(boolean isLogin);

        void loadAd();

    }
}
