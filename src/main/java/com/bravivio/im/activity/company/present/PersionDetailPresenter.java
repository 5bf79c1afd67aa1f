/*
 * Fetches three kinds of person data over the network and forwards each result to the attached
 * IPersonDetailActivityView. The constructor attaches the view. Each request method builds a
 * DefaultObserver whose callbacks read the inherited mView and skip delivery when it is null, so a
 * response that arrives after the view is gone is dropped instead of dereferenced. The three
 * requests share no state and can be called in any order.
 */
package com.bravivio.im.activity.company.present;

import android.content.Context;

import com.bravivio.clouderwork.presenter.BasePresenter;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.activity.company.mode.bean.UserInfoInCompanyBean;
import com.bravivio.im.activity.company.present.view.IPersonDetailActivityView;
import com.bravivio.tt.retrofit.base.clouderwoek.PersonInfoBean;
import com.bravivio.tt.retrofit.model.clouderwork.PerIntegralPreviewBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.api.integral.IntegralApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class PersionDetailPresenter extends BasePresenter<IPersonDetailActivityView> {

    public PersionDetailPresenter(IPersonDetailActivityView activityView) {
        attach(activityView);
    }

    public void getPersionDetail(Context context, String uuid, String entityUuid) {
        // The argument order is entityUuid before uuid, the reverse of this method's parameter
        // order; the 1000 is forwarded unchanged.
        HttpCompanyApi.getUserinfoInCompany(context, entityUuid, uuid, 1000, new DefaultObserver<UserInfoInCompanyBean>() {
            @Override
            public void onFail(int retCode, String retMsg) {
                if (mView != null) {
                    mView.showError(retMsg);
                }
            }

            @Override
            public void onSuccess(UserInfoInCompanyBean personDetailBean) {
                if (mView != null) {
                    mView.onPersonDetailSuccess(personDetailBean);
                }
            }
        });
    }

    /**
     * 获取个人详情
     *
     * @param context
     * @param userUuid
     */
    public void getPersonDetailCommon(Context context, String userUuid) {
        // The id travels under the key user_id, and the map holds only that one entry.
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("user_id", userUuid);
        IMApiBase.getPersonInfo(context, paraMap, new DefaultObserver<PersonInfoBean>() {
            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.showError(msg);
                }
            }

            @Override
            public void onSuccess(PersonInfoBean personInfoBean) {
                if (mView != null) {
                    mView.onPersonDetailCommonSuccess(personInfoBean);
                }
            }
        });
    }

    public void getPerIntegralDetail(Context context, String userId) {
        IntegralApi.getPerIntegralPreview(context, userId, new DefaultObserver<PerIntegralPreviewBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(PerIntegralPreviewBean integralPreviewBean) {
                // The view is called only when the response, its result and the result's profile
                // are all present, so onPersonIntegralDetail can read getResult().getProfile()
                // without its own null checks; a response missing any of them reaches no view.
                if (integralPreviewBean != null && integralPreviewBean.getResult() != null
                        && integralPreviewBean.getResult().getProfile() != null) {
                    if (mView != null) {
                        mView.onPersonIntegralDetail(integralPreviewBean);
                    }
                }
            }
        });
    }
}
