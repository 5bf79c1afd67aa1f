/*
 * Handles phone sign-in. It requests an auth code, logs in by password or code, and stores the
 * returned token and user fields. After a password login it fetches the company list in the
 * background. Views are held through weak references set by the two setters, so a callback skips
 * any view that was collected, never set, or cleared by onDestory. getAuthCode, login and
 * quickLoginNew show the progress dialog before the request and hide it on both the success and
 * the failure path. loginOut and clearWebViewCache are static and need no instance. synCookies2
 * writes token cookies for the web base URLs.
 */
package com.bravivio.hotel.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.bean.AppVersionType;
import com.bravivio.hotel.ui.activity.LoadingSwitchActivity;
import com.bravivio.hotel.ui.login.LoginNewActivity;
import com.bravivio.hotel.ui.role_permission.FunctionPermissionManager;
import com.bravivio.hotel.ui.role_permission.HotelMenuPermissionManager;
import com.bravivio.hotel.utils.MMKVUtils;
import com.bravivio.hotel.utils.WebUrl;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.BaseBean;
import com.bravivio.tt.retrofit.model.LoginBean;
import com.bravivio.tt.retrofit.model.LoginNewBean;
import com.bravivio.tt.retrofit.model.hotel.CompanyListBean;
import com.bravivio.tt.retrofit.net.ApiConnection;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class LoginAndRegisterPresenter implements IUPBasePresenter {
    private Disposable disposable;
    /**
     * Weak references keep the presenter from holding a destroyed screen; both getters return null
     * when no setter was called or the referent is gone.
     */
    private WeakReference<GetAuthCodeView> mGetAuthCodeView;
    private WeakReference<LoginContract.View> loginContractView;

    /**
     * Replaces any earlier view reference. Passing null gives a reference whose get() is null, so
     * later callbacks are skipped.
     */
    public void setmGetAuthCodeView(GetAuthCodeView mGetAuthCodeView) {
        this.mGetAuthCodeView = new WeakReference<>(mGetAuthCodeView);
    }

    public GetAuthCodeView getmGetAuthCodeView() {
        return mGetAuthCodeView != null ? mGetAuthCodeView.get() : null;
    }


    public void setLoginContractView(LoginContract.View loginContractView) {
        this.loginContractView = new WeakReference<>(loginContractView);
    }

    public LoginContract.View getLoginContractView() {
        return loginContractView != null ? loginContractView.get() : null;
    }

    /**
     * 获取验证码
     *
     * @param context
     * @param phone
     */
    public void getAuthCode(Context context, String phone) {
        MyProgressUtil.showProgress(context);
        HttpCompanyApi.getAuthCode(context, phone, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int errorCode, String message) {
                MyProgressUtil.hideProgress();
                // If no view is reachable, the failure message is dropped after the dialog is
                // hidden.
                if (getmGetAuthCodeView() != null) {
                    getmGetAuthCodeView().getAuthCodeFail(message);
                }
            }

            @Override
            public void onSuccess(BaseBean bgyBaseResponseBean) {
                if (getmGetAuthCodeView() != null) {
                    getmGetAuthCodeView().getAuthCodeSucces();
                }
                MyProgressUtil.hideProgress();
            }
        });
    }

    /*
       登录
     */
    public void login(Context context, String phone, String password, String code, int type) {
        MyProgressUtil.showProgress(context);
        // The argument order here differs from this method's signature: type is passed before
        // code.
        HttpCompanyApi.loginNew(context, phone, password, type, code, new DefaultObserver<LoginNewBean>() {
            @Override
            public void onFail(int errorCode, String message) {
                MyProgressUtil.hideProgress();
                if (getLoginContractView() != null) {
                    getLoginContractView().onLoginFail(message);
                }
            }

            @Override
            public void onSuccess(LoginNewBean loginNewBean) {
                // A response can arrive in onSuccess with a nonzero code. That case only shows the
                // server message as a toast and does not call onLoginFail, so the view receives no
                // callback.
                if (loginNewBean.getCode() == 0) {
                    // Converts the new response shape into the LoginBean that loginSuccess stores.
                    // The uuid is the numeric user id as text, so id 42 becomes "42".
                    LoginBean loginBean = new LoginBean();
                    loginBean.setToken(loginNewBean.getContent().getTokenInfo().getTokenValue());
                    loginBean.setUuid(String.valueOf(loginNewBean.getContent().getUserInfo().getId()));
                    loginBean.setUsername(loginNewBean.getContent().getUserInfo().getUserName());
                    loginBean.setPhone(loginNewBean.getContent().getUserInfo().getUserPhone());
                    // The token goes to SPUtils here and to MMKV and the shared preferences helper
                    // inside loginSuccess, so three stores hold it after a password login.
                    SPUtils.getInstance().put(Constants.SP_TOKEN, loginNewBean.getContent().getTokenInfo().getTokenValue());
                    loginSuccess(context, phone, loginBean);
                    // The company list is requested asynchronously, and onLoginSuccess runs
                    // without waiting for it, so the stored company info may not be set yet when
                    // the view reacts.
                    getCompanyList(context);
                    MyProgressUtil.hideProgress();
                    if (getLoginContractView() != null) {
                        getLoginContractView().onLoginSuccess(loginNewBean);
                    }
                } else {
                    MyProgressUtil.hideProgress();
                    ToastUtils.showToast(loginNewBean.getMessage());

                }
            }
        });
    }

    /**
     * 获取公司列表
     *
     * @param context
     */
    private void getCompanyList(Context context) {
        // Fire-and-forget: a failure, a nonzero code or null content leaves the previously stored
        // company info unchanged.
        HttpCompanyApi.requestCompanyList(context, new DefaultObserver<CompanyListBean>() {
            @Override
            public void onSuccess(CompanyListBean companyListBean) {
                if (companyListBean.getCode() == 0) {
                    if (companyListBean.getContent() != null) {
                        MMKVUtils.setUserCompanyInfo(companyListBean.getContent());

                    }
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
            }
        });
    }


    public void quickLoginNew(Context context, String phone, String code) {
        MyProgressUtil.showProgress(context);
        // The response is already a LoginBean, so no conversion is needed. Unlike login, this path
        // writes no SPUtils token and fetches no company list.
        HttpCompanyApi.quickLogin(context, phone, code, new DefaultObserver<LoginBean>() {
            @Override
            public void onFail(int errorCode, String message) {
                MyProgressUtil.hideProgress();
                if (getLoginContractView() != null) {
                    getLoginContractView().onLoginFail(message);
                }
            }

            @Override
            public void onSuccess(LoginBean loginBean) {
                loginSuccess(context, phone, loginBean);
                MyProgressUtil.hideProgress();
                getmGetAuthCodeView();
            }
        });
    }


    /*
       登录成功后逻辑
     */
    private void loginSuccess(Context context, String phone, LoginBean loginBean) {


        // The im and personal-edition screens read the log-in (token, uuid, phone) from
        // clouderwork's preferences and the token from MMKV.
        com.bravivio.clouderwork.utils.SharedPreferencesUtil.instance().saveLoginInfo(phone, loginBean);
        // Token, phone and username go to the MMKV store named by mmapId; the uuid is saved only
        // through the shared preferences helper above.
        MMKVUtils.putString(MMKVUtils.mmapId, MMKVUtils.TOKEN, loginBean.getToken());
        MMKVUtils.putString(MMKVUtils.mmapId, MMKVUtils.PHONE, loginBean.getPhone());
        MMKVUtils.putString(MMKVUtils.mmapId, MMKVUtils.USERNAME, loginBean.getUsername());


    }

    /**
     * An empty message makes the three-argument overload skip the toast.
     */
    public static void loginOut(Context context) {
        loginOut(context, "");
    }

    /**
     * 退出登录
     */
    public static void loginOut(Context context, String msg) {
        loginOut(context, msg, false);
    }

    /**
     * Steps run in order: optional toast, WebView cookies removed, shared preferences cleaned,
     * then the login screen opened with the message.
     */
    public static void loginOut(Context context, String msg, boolean forcelogin) {
        Log.e("Yunzujia_socket", "---退出登录----");
        // TextUtils.isEmpty treats null and "" alike, so neither shows a toast.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
        clearWebViewCache();
        com.bravivio.clouderwork.utils.SharedPreferencesUtil.instance().cleanData();

        LoginNewActivity.open(context, msg, 2);
    }

    /**
     * Starts a function-permission refresh and registers a menu-permission listener. On success,
     * the listener opens the loading screen for the user's company id; on failure it toasts the
     * message.
     */
    public void enterCompany(Context mContext, LoginNewBean loginNewBean) {
        // The try covers only exceptions thrown while this method runs. An exception raised later
        // inside updateSuccess, such as from a null content, is outside it.
        try {
            FunctionPermissionManager.getInstance().updatePermission();
            HotelMenuPermissionManager.getInstance().setUpdateMenuPermissionListener(new HotelMenuPermissionManager.UpdateMenuPermissionListener() {
                @Override
                public void updateSuccess() {
                    LoadingSwitchActivity.open(mContext, 2, AppVersionType.company, loginNewBean.getContent().getUserInfo().getCompanyId());
                }

                @Override
                public void updateFailure(String msg) {
                    ToastUtils.showToast(msg);
                }
            });

        } catch (Exception e) {
            ToastUtils.showToast("数据错误，登录失败");
            e.printStackTrace();
        }
    }


    /**
     * Static base URLs shared by all instances; synCookies2 writes its cookies to each of them.
     */
    private static final String[] webUrls = {WebUrl.WebBaseUrl, WebUrl.crm, WebUrl.OAWebBaseUrl, WebUrl.k_eamh_url};

    @Override
    public void unbindView() {

    }

    public void synCookies2() {
    }

    /**
     * Gives WebView pages from every base URL the session. Token "abc" yields the cookies
     * "token=abc" and "cwsso_token=abc", plus app_ver set to the API's app version.
     */
    public void synCookies2(String token) {

        // CookieManager.getInstance returns the app-wide manager, so both local names refer to the
        // same object.
        CookieManager cookieManager1 = CookieManager.getInstance();
        cookieManager1.setAcceptCookie(true);

        CookieManager cookieManager2 = CookieManager.getInstance();
        cookieManager2.setAcceptCookie(true);

        for (int i = 0; i < webUrls.length; i++) {
            cookieManager1.setCookie(webUrls[i], "token=" + token);
            cookieManager1.setCookie(webUrls[i], "cwsso_token=" + token);
            cookieManager1.setCookie(webUrls[i], "app_ver=" + ApiConnection.getAppVersion());

            cookieManager2.setCookie(webUrls[i], "token=" + token);
            cookieManager2.setCookie(webUrls[i], "cwsso_token=" + token);
            cookieManager2.setCookie(webUrls[i], "app_ver=" + ApiConnection.getAppVersion());
        }
    }


    /**
     * Clearing both references makes any callback that arrives afterwards find no view and only
     * hide the dialog.
     */
    @Override
    public void onDestory() {
        if (loginContractView != null) {
            loginContractView.clear();
        }
        if (mGetAuthCodeView != null) {
            mGetAuthCodeView.clear();
        }
    }

    /**
     * removeAllCookie drops every cookie in the WebView store, not just those written by
     * synCookies2, so web sessions for all hosts end.
     */
    public static void clearWebViewCache() {
        CookieManager.getInstance().removeAllCookie();
        CookieManager.getInstance().removeAllCookie();
    }

}
