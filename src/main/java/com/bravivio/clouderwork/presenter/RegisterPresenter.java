/*
 * Drives two account flows for phone-based registration screens: requesting a verification code
 * and resetting a password. sendVcode signs each request with an MD5 of the current time plus a
 * stored nonce and routes the server's answer to the main View. reviewPassword reports through a
 * second view, which must be attached with setReviewPasswordView beforehand, and also broadcasts a
 * successful result on RxBus. Either view may be null, and every call on a view is guarded by a
 * null check.
 */
package com.bravivio.clouderwork.presenter;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.presenter.impl.RegisterContrack;
import com.bravivio.clouderwork.utils.Md5Util;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import javax.inject.Inject;

public class RegisterPresenter implements RegisterContrack.Presenter {

    /**
     * Main view, assigned in the constructor; it may be null, so each use is checked first.
     */
    RegisterContrack.View view;
    /**
     * View for the reset flow; it stays null until setReviewPasswordView is called, and until then
     * reset results reach only the RxBus post on success.
     */
    RegisterContrack.ReviewPasswordView reviewPasswordView;

    /**
     * The presenter registers itself on the view before storing it, so the view can call back as
     * soon as it is built; a null view is stored without registration.
     */
    @Inject
    public RegisterPresenter(RegisterContrack.View view) {
        if (null != view) {
            view.setPresenter(this);
        }
        this.view = view;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void sendVcode(final String phone, String vtype, String mHashkey,String answer) {

        // the timestamp and the signed key must share the same time value
        long time = System.currentTimeMillis();
        // The signature is the MD5 of the millisecond time followed directly by the nonce, e.g.
        // time 1000 and nonce abc give md5("1000abc").
        String md5_key = Md5Util.md5(time + SharedPreferencesUtil.instance().getNonce());

        ClouderWorkApi.verifycode(phone, vtype, String.valueOf(time),md5_key ,mHashkey ,answer , new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Error code 20633 is routed to sendVcodeFail and 0 to sendVcodeSuccess; any other
                // code only shows the server's message as a toast and leaves the view untouched.
                if (baseBean.getError_code() == 20633){
                    if (null != view) {
                        view.sendVcodeFail(phone);
                    }
                }else if (baseBean.getError_code() == 0){
                    if (null != view) {
                        view.sendVcodeSuccess(phone);
                    }
                }else {
                    ToastUtils.showToast(baseBean.getMsg());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Request failures appear only as a toast; the view gets no callback on this path.
                ToastUtils.showToast(msg);

            }

        });

    }

    public void setReviewPasswordView(RegisterContrack.ReviewPasswordView reviewPasswordView) {
        this.reviewPasswordView = reviewPasswordView;
    }

    @Override
    public void reviewPassword(final String phone, final String password, String vcode) {
        ClouderWorkApi.password_reset(phone, password, vcode, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The event is posted before the view callback and whether or not a view is
                // attached, so subscribers are told even when no reset view exists.
                RxBus.get().post("reviewpassword", baseBean);
                if (null != reviewPasswordView){
                    reviewPasswordView.reviewPasswordSuccess(phone,password);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (null != reviewPasswordView){
                    reviewPasswordView.reviewPasswordFail();
                }
            }
        });
    }
}
