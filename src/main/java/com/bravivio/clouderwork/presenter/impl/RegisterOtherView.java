/*
 * View on IMBaseView whose thirdRegisterSuccess callback receives an openId together with a
 * LoginBean.
 */
package com.bravivio.clouderwork.presenter.impl;

import com.bravivio.im.presenter.view.IMBaseView;
import com.bravivio.tt.retrofit.model.clouderwork.LoginBean;

public interface RegisterOtherView extends IMBaseView{
    void thirdRegisterSuccess(String openId, LoginBean loginBean);
}
