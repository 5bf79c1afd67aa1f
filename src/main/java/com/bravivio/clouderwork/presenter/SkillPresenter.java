/*
 * Loads the skill list for the logged-in user and hands it to the view. onCreate reads the session
 * token from shared preferences and, when it is missing, shows a re-login toast instead of calling
 * getData; getData can also be called directly with any token.
 */
package com.bravivio.clouderwork.presenter;

import android.text.TextUtils;

import com.bravivio.clouderwork.presenter.impl.SkillContract;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.model.clouderwork.SkillsBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import javax.inject.Inject;

public class SkillPresenter implements SkillContract.Presenter {

    SkillContract.View mView;

    @Inject
    public SkillPresenter(SkillContract.View mView){
        this.mView =  mView;
    }

    @Override
    public void onCreate(){
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        // A null or empty token stops here, so no request is sent.
        if (TextUtils.isEmpty(session_token)){
            ToastUtils.showToast("请重新登录");
            return;
        }
        getData(session_token);
    }

    @Override
    public void getData(String session_token) {
        ClouderWorkApi.getMoreSkill(session_token, new DefaultObserver<SkillsBean>() {
            @Override
            public void onSuccess(SkillsBean mBean) {
                // With no injected view the result is dropped silently.
                if (mView == null)
                    return;
                mView.onSuccess(mBean);
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView == null)
                    return;
            }
        });
    }
}
