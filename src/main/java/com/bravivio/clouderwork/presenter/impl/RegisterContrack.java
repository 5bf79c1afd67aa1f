/*
 * Registration contract with three view roles: register and reviewPassword outcomes, whose success
 * callbacks hand back an account and password, and verification-code sending results. A single
 * presenter exposes sendVcode and reviewPassword and is handed to View through BaseView's
 * setPresenter.
 */
package com.bravivio.clouderwork.presenter.impl;

import com.bravivio.im.presenter.view.IMBaseView;

public interface RegisterContrack {

    interface RegisterView extends IMBaseView {
        void registerSuccess(String account, String password);

        void registerFail();
    }

    interface ReviewPasswordView  {
        void reviewPasswordSuccess(String account, String password);

        void reviewPasswordFail();
    }

    interface View extends BaseView<Presenter> {
        void sendVcodeSuccess(String data);

        void sendVcodeFail(String errMsg);
    }

    interface Presenter extends BasePresenter {
        void sendVcode(String phone, String type, String countryCode, String openId);

        void reviewPassword(String mobile, String password, String confirmpwd);
    }
}
