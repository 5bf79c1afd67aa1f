/*
 * Loads the signed-in user's profile and hands it to the view. getProfile reads the stored session
 * token and stops when it is empty. Otherwise it sends the token as the "session_token" entry of a
 * map and passes the result to the view on success. Failures are dropped, and onCreate does
 * nothing, so the view must call getProfile itself.
 */
package com.bravivio.clouderwork.presenter;

import android.text.TextUtils;

import com.bravivio.clouderwork.presenter.impl.MyContrack;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.tt.retrofit.model.clouderwork.UserProfileMsgBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class MyPresenter implements MyContrack.Presenter{

    /**
     * May be null; the success callback checks it before use.
     */
    MyContrack.MyView myView;

    public MyPresenter(MyContrack.MyView myView){
        this.myView = myView;
    }

    @Override
    public void getProfile() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        if (TextUtils.isEmpty(session_token)){
            return;
        }
        Map<String,String> map =  new HashMap<>();
        map.put("session_token",session_token);
        ClouderWorkApi.get_user_profile(map, new DefaultObserver<UserProfileMsgBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(UserProfileMsgBean userProfilesBean) {
                // The response may arrive after the view is gone, so a null view silently drops
                // it.
                if (myView !=null){
                    myView.onGetProfile(userProfilesBean);
                }
            }
        });
    }

    @Override
    public void onCreate() {

    }
}
