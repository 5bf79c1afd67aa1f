/*
 * Profile contract: the presenter's getProfile is answered through the view's onGetProfile with a
 * UserProfileMsgBean.
 */
package com.bravivio.clouderwork.presenter.impl;

import com.bravivio.tt.retrofit.model.clouderwork.UserProfileMsgBean;

public interface MyContrack {

    interface MyView {
        void onGetProfile(UserProfileMsgBean bean);
    }

    interface Presenter extends BasePresenter {
        void getProfile();
    }
}
