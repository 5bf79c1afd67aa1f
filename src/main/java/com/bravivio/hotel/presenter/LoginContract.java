/*
 * Login contract: the view receives the server response or an error message, and the presenter
 * logs in with a username and password.
 */
package com.bravivio.hotel.presenter;

import com.bravivio.tt.retrofit.model.LoginNewBean;

public interface LoginContract {
    //View视图的实现交给子类即可
    interface View extends IMBaseView {
        void onLoginSuccess(LoginNewBean loginBean);

        void onLoginFail(String error);
    }

    //Present负责完成View于Model间的交互
    interface Presenter extends BasePresenter {
        void login(String username, String password);
    }
}
