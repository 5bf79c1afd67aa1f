/*
 * Runs the login, verification-code, third-party binding and logout flows for the Android login
 * screens, and passes results to views held through weak references. Each network request shows a
 * progress dialog and calls HttpCompanyApi or ClouderWorkApi with a DefaultObserver. Its
 * onFail/onSuccess callbacks hide the dialog and notify whichever view is still attached.
 * Successful logins go through loginSuccess, which saves the session in SharedPreferencesUtil and
 * copies the token, phone and username into MMKV. synCookies2 writes the stored token into both
 * the android.webkit and the com.tencent.smtt cookie managers for a fixed list of web base URLs.
 * loginOut wipes local session data and those cookies, then opens the login page.
 */
package com.bravivio.clouderwork.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.mmkv.MMKV;
import com.bravivio.clouderwork.presenter.impl.LoginContract;
import com.bravivio.clouderwork.presenter.impl.RegisterOtherView;
import com.bravivio.clouderwork.process.utils.MMKVUtils;
import com.bravivio.clouderwork.utils.AppManager;
import com.bravivio.clouderwork.utils.EventReporter;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.clouderwork.view.activity.main.MainActivity;
import com.bravivio.hotel.ui.login.LoginNewActivity;
import com.bravivio.hotel.ui.role_permission.FunctionPermissionManager;
import com.bravivio.hotel.ui.role_permission.HotelMenuPermissionManager;
import com.bravivio.im.activity.company.LoadingSwitchActivity;
import com.bravivio.im.activity.company.constant.AppVersionType;
import com.bravivio.im.activity.company.constant.WebUrl;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.common.PersonInfoHelper;
import com.bravivio.im.presenter.IUPBasePresenter;
import com.bravivio.im.presenter.view.GetAuthCodeView;
import com.bravivio.imui.utils.ThreadPoolUtil;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.clouderwork.LoginBean;
import com.bravivio.tt.retrofit.model.clouderwork.LoginNewBean;
import com.bravivio.tt.retrofit.net.ApiConnection;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginAndRegisterPresenter implements IUPBasePresenter {

    private Disposable disposable;
    /**
     * The three views are held weakly so a pending request does not keep an Activity alive.
     * Results only reach a view if its setter was called before the request finishes.
     */
    private WeakReference<LoginContract.View> loginContractView;
    private WeakReference<GetAuthCodeView> mGetAuthCodeView;
    private WeakReference<RegisterOtherView> mRegisterOtherView;

    public void setmGetAuthCodeView(GetAuthCodeView mGetAuthCodeView) {
        this.mGetAuthCodeView = new WeakReference<GetAuthCodeView>(mGetAuthCodeView);
    }
    /**
     * Returns null both when no view was ever set and when the referent was cleared by onDestory
     * or collected. Callers therefore null-check before every use.
     */
    public GetAuthCodeView getmGetAuthCodeView() {
        if (mGetAuthCodeView!=null) {
            return mGetAuthCodeView.get();
        }
        return null;
    }
    public void setmRegisterOtherView(RegisterOtherView mRegisterOtherView) {
        this.mRegisterOtherView = new WeakReference<RegisterOtherView>(mRegisterOtherView);
    }
    public RegisterOtherView getmRegisterOtherView() {
        if (mRegisterOtherView!=null) {
            return mRegisterOtherView.get();
        }
        return null;
    }
    public void setLoginContractView(LoginContract.View loginContractView) {
        this.loginContractView = new WeakReference<LoginContract.View>(loginContractView);
    }
    public LoginContract.View getLoginContractView() {
        if (loginContractView!=null) {
            return loginContractView.get();
        }
        return null;
    }

    /**
     * Shows the progress dialog, then asks the server to send a code to phone. Both callbacks hide
     * the dialog, so it does not stay after the request ends.
     */
    public void getAuthCode(Context context, String phone){
        MyProgressUtil.showProgress(context);
        HttpCompanyApi.getAuthCode(context,phone, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(final int errorCode, String errorMessage) {
                MyProgressUtil.hideProgress();
                if (getmGetAuthCodeView()!=null) {
                    getmGetAuthCodeView().getAuthCodeFail(errorMessage);
                }
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (getmGetAuthCodeView()!=null) {
                    getmGetAuthCodeView().getAuthCodeSucces();
                }
                MyProgressUtil.hideProgress();
            }
        });
    }
    /**
     * Logs in with credentials or a verification code, depending on type and vcode as passed to
     * loginNew. On success it stores the session, the company list and the token, then hands the
     * full response to the view.
     */
    public void login(final Context context,String username, String password,String vcode, final int type){
        MyProgressUtil.showProgress(context);
        HttpCompanyApi.loginNew(context,username,password,type,vcode, new DefaultObserver<LoginNewBean>() {
            @Override
            public void onFail(final int errorCode, String errorMessage) {
                MyProgressUtil.hideProgress();
                if (getLoginContractView()!=null) {
                    getLoginContractView().onLoginFail(errorMessage);
                }

            }

            @Override
            public void onSuccess(LoginNewBean bean) {
                // Only code 0 counts as a successful login. Any other code shows the server
                // message as a toast, and nothing is stored.
                if(bean.getCode() == 0){
                    // Copies the fields of the new response into a LoginBean so loginSuccess can
                    // store it the same way as for quick login and third-party binding.
                    LoginBean loginBean = new LoginBean();
                    loginBean.setToken(bean.getContent().getTokenInfo().getTokenValue());
                    loginBean.setUuid(String.valueOf(bean.getContent().getUserInfo().getId()));
                    loginBean.setUsername(bean.getContent().getUserInfo().getUserName());
                    loginBean.setPhone(bean.getContent().getUserInfo().getUserPhone());
                    // The token is also written under Constants.SP_TOKEN through SPUtils,
                    // separately from what loginSuccess stores.
                    SPUtils.getInstance().put(Constants.SP_TOKEN,bean.getContent().getTokenInfo().getTokenValue());
                    loginSuccess(context,username,loginBean);

                    //配置公司信息，默认选中第一个公司
                    List<LoginNewBean.ContentDTO.CompanyInfosDTO> companyList = bean.getContent().getCompanyInfos();
                    // Selects only the company at index 0 and clears the flag on the rest. For
                    // example, three companies end up true, false, false. An empty list is stored
                    // as it is, with nothing selected.
                    for(int i=0;i<companyList.size();i++){
                        if(i ==0){
                            companyList.get(i).setSelect(true);
                        }else{
                            companyList.get(i).setSelect(false);
                        }
                    }
                    MMKVUtils.setUserCompanyInfo(companyList);

                    MyProgressUtil.hideProgress();

                    // The view gets the whole LoginNewBean because enterCompany later reads the
                    // company id from it.
                    if (getLoginContractView()!=null) {
                        getLoginContractView().onLoginSuccess(bean);
                    }

                }else{
                    ToastUtils.showToast(bean.getMessage());
                }
            }
        });
    }

    /**
     * Logs in with a phone number and verification code. On success the returned LoginBean is
     * stored through loginSuccess under that phone number as the username.
     */
    public void quickLoginNew(final Context context, final String username, String vcode){
        MyProgressUtil.showProgress(context);
        HttpCompanyApi.quickLogin(context,username,vcode, new DefaultObserver<LoginBean>() {
            @Override
            public void onFail(final int errorCode, String errorMessage) {
                MyProgressUtil.hideProgress();
                if (getLoginContractView()!=null) {
                    getLoginContractView().onLoginFail(errorMessage);
                }
            }

            @Override
            public void onSuccess(LoginBean bean) {
                loginSuccess(context,username,bean);
                MyProgressUtil.hideProgress();

                if (getmGetAuthCodeView()!=null) {
                }
            }
        });

    }



    /**
     * saveLoginInfo must run first, because the MMKV token is read back from
     * SharedPreferencesUtil.getCwssoToken. Reading it earlier would copy the previous session's
     * token.
     */
    private void loginSuccess(Context context,String username, LoginBean bean){
        //保存登录信息
        SharedPreferencesUtil.instance().saveLoginInfo(username,bean);
        MMKVUtils.putString(MMKVUtils.mmapId,MMKVUtils.TOKEN,SharedPreferencesUtil.instance().getCwssoToken());
        MMKVUtils.putString(MMKVUtils.mmapId,MMKVUtils.PHONE,bean.getPhone());
        MMKVUtils.putString(MMKVUtils.mmapId,MMKVUtils.USERNAME,bean.getUsername());
    }

    /**
     * These overloads pass an empty message, which skips the toast, and false for isJumpToLogin.
     */
    public static void loginOut(Context context){
        loginOut(context, "",false);
    }

    public static void loginOut(Context context,String msg){
        loginOut(context, msg,false);
    }


    /**
     * Returns at once when the foreground activity is already LoginNewActivity, matched by simple
     * class name. This stops a second logout from opening the login page again on top of itself.
     */
    public static void loginOut(Context context,String msg,boolean isJumpToLogin) {
        // 已在登录页时不再重复退出
        Activity activity=AppManager.getAppManager().currentActivity();
        if(activity.getClass().getSimpleName().equals(LoginNewActivity.class.getSimpleName())){
            return;
        }

        Log.e("Yunzujia_socket","---退出登录----");
        if(!TextUtils.isEmpty(msg)) {
            Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
        }
        // The stored session is cleared first, then all WebView cookies, then the cached user
        // groups in the default MMKV instance. Only after that does it open LoginNewActivity with
        // the message and the value 2.
        SharedPreferencesUtil.instance().cleanData();
        clearWebViewCache();
        MMKV.defaultMMKV().remove("CACHE_KEY_USERGROUPS");

        LoginNewActivity.open(context, msg, 2);
    }

    /**
     * Binds the account the user signed into through ShareSDK to a phone number and verification
     * code. On success it stores the returned session as a normal login.
     */
    public void chageQuickPassword(final Context context,String tmpPlatform, final String mPhone, final String mCode){
        Map<String, String> map = new HashMap<>();
        Platform platform = ShareSDK.getPlatform(tmpPlatform);
        map.put("third_id", platform.getDb().getUserId());
        map.put("third_name", platform.getDb().getUserName());
        // The btype sent depends on the platform: Weibo sends 2, QQ sends 3 and WeChat sends 1.
        // WeChat also sends its user id as unionid. Any other platform name sends no btype.
        if (tmpPlatform.equals(SinaWeibo.NAME)) {
            map.put("btype", "2");
        } else if (tmpPlatform.equals(QQ.NAME)) {
            map.put("btype", "3");
        } else if (tmpPlatform.equals(Wechat.NAME)) {
            map.put("btype", "1");
            map.put("unionid", platform.getDb().getUserId());
        }
        // Only "m" maps to sex 1. Any other value, including null, sends 2.
        String gender = platform.getDb().getUserGender();
        if ("m".equals(gender)) {
            map.put("sex", "1");
        } else {
            map.put("sex", "2");
        }
        map.put("avatar", platform.getDb().getUserIcon());
        map.put("access_token", platform.getDb().getToken());
        map.put("phone", mPhone);
        map.put("vcode", mCode);
        // push_token is added only once Tools.pushToken has been set.
        if (Tools.pushToken != null) {
            map.put("push_token", Tools.pushToken);
        }
        ClouderWorkApi.post_third_bind(map, new DefaultObserver<LoginBean>() {
            @Override
            public void onFail(final int errorCode, String errorMessage) {
            }

            @Override
            public void onSuccess(LoginBean bean) {
                // Links the bound phone to the returned user id before storing the session and
                // telling the view. A __register event is then reported with that id.
                PersonInfoHelper.instance().saveThirdLoginPhone(bean.getId(),mPhone);
                loginSuccess(context,mPhone,bean);
                if (getmRegisterOtherView()!=null) {
                    getmRegisterOtherView().thirdRegisterSuccess(mPhone,bean);
                }
                if (bean!=null) {
                    EventReporter.onEvent(context, "__register", "userid", bean.getId());
                }
            }
        });

    }

    /**
     * Opens MainActivity and passes the push payload through to it.
     */
    private void enterMainActivity(Context context,String pushContent){
        MainActivity.open(context,pushContent);
    }


    /**
     * Refreshes the function permissions, then registers a listener on the menu permission
     * manager. The company is entered only when that listener reports success:
     * LoadingSwitchActivity opens in company mode with the company id from the login response. On
     * failure only the message is shown as a toast.
     */
    public void enterCompany(Context mContext,LoginNewBean bean){

        try {
            FunctionPermissionManager.getInstance().updatePermission();

            // 菜单权限更新成功后进入公司
            HotelMenuPermissionManager.getInstance().setUpdateMenuPermissionListener(new HotelMenuPermissionManager.UpdateMenuPermissionListener() {
                @Override
                public void updateSuccess() {
                    LoadingSwitchActivity.open(mContext, 2, AppVersionType.company, bean.getContent().getUserInfo().getCompanyId());
                }

                @Override
                public void updateFailure(String msg) {
                    ToastUtils.showToast(msg);
                }
            });
        } catch (Exception e) {
            // Any exception thrown while refreshing permissions or registering the listener, such
            // as a missing field, ends the login with a generic error toast.
            ToastUtils.showToast("数据错误，登录失败");
            e.printStackTrace();
        }

    }


    /**
     * Views are released only in onDestory.
     */
    @Override
    public void unbindView() {

    }

    /**
     * Clears each referent so later network callbacks see null views and skip UI work. The
     * WeakReference fields themselves stay in place.
     */
    @Override
    public void onDestory() {
        if (loginContractView!=null) {
            loginContractView.clear();
        }
        if (mRegisterOtherView!=null) {
            mRegisterOtherView.clear();
        }
        if (mGetAuthCodeView!=null) {
            mGetAuthCodeView.clear();
        }

    }


    /**
     * 同步cookie
     */
    public void synCookies2(){
        // The MMKV token is written on the caller's thread. The cookies are then set on a pool
        // thread, using the token read again there.
        MMKVUtils.putString(MMKVUtils.mmapId,MMKVUtils.TOKEN,SharedPreferencesUtil.instance().getCwssoToken());
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                String token = SharedPreferencesUtil.instance().getCwssoToken();
                synCookies2(token);
            }
        });
    }

    /**
     * These are the base URLs that get the session cookies; every entry gets the same three
     * cookies.
     */
    private final static String webUrls[] = {WebUrl.WebBaseUrl, WebUrl.crm, WebUrl.OAWebBaseUrl, WebUrl.k_eamh_url};
    /**
     * For each URL and each of the two managers it sets token, cwsso_token and app_ver, one
     * name=value pair per setCookie call. With four URLs that is twelve calls per manager. token
     * and cwsso_token carry the same value, and a null token becomes the text "null" through
     * string concatenation.
     */
    public void synCookies2(String token) {
        android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        com.tencent.smtt.sdk.CookieManager cookieManager2 = com.tencent.smtt.sdk.CookieManager.getInstance();
        cookieManager2.setAcceptCookie(true);

        for (int i=0;i<webUrls.length;i++){
            cookieManager.setCookie(webUrls[i], "token=" + token);
            cookieManager.setCookie(webUrls[i], "cwsso_token=" + token);
            cookieManager.setCookie(webUrls[i], "app_ver=" + ApiConnection.getAppVersion());

            cookieManager2.setCookie(webUrls[i], "token=" + token);
            cookieManager2.setCookie(webUrls[i], "cwsso_token=" + token);
            cookieManager2.setCookie(webUrls[i], "app_ver=" + ApiConnection.getAppVersion());
        }

    }

    /**
     * Removes every cookie from both cookie managers, not only the ones synCookies2 set. Only
     * cookies are cleared here; no other cached WebView data is touched.
     */
    public static void clearWebViewCache() {

        android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
        cookieManager.removeAllCookie();

        com.tencent.smtt.sdk.CookieManager cookieManager2 = com.tencent.smtt.sdk.CookieManager.getInstance();
        cookieManager2.removeAllCookie();

    }

}
