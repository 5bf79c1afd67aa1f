/*
 * Login contract: the presenter's login takes a name and password, and the view, built on
 * IMBaseView, gets the LoginNewBean on success or a message on failure.
 */
package com.bravivio.clouderwork.presenter.impl;

import com.bravivio.im.presenter.view.IMBaseView;
import com.bravivio.tt.retrofit.model.clouderwork.LoginNewBean;

public interface LoginContract {

    interface View extends IMBaseView {
        void onLoginSuccess(LoginNewBean loginNewBean);
        void onLoginFail(String msg);
    }

    interface Presenter extends BasePresenter {
        void login(String name, String pwd);
    }
}
