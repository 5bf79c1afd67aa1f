/*
 * Stores mail-service credentials (account, access token, corp id and corp secret) per workspace
 * and user, and drives the mailbox login flow built on them. open reads these values. If the
 * account, corp id or secret is missing it opens ExmailActivity. Otherwise it either requests a
 * login URL with the cached token or first fetches a token through getToken, which then chains
 * into getLoginUrl. Both callbacks share a static retry counter, so a token-related error triggers
 * at most one automatic token re-fetch. getExmailCorpInfo loads the corp id and secret from the
 * server for the current workspace, saves them and continues with getToken.
 */
package com.bravivio.im.activity.exmail;

import android.content.Context;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.orhanobut.logger.Logger;
import com.bravivio.clouderwork.process.utils.MMKVUtils;
import com.bravivio.im.activity.ExmailActivity;
import com.bravivio.im.common.IMRouter;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.exmail.ExMailCorpInfo;
import com.bravivio.tt.retrofit.model.exmail.QQMailBean;
import com.bravivio.tt.retrofit.net.api.exmail.ExmailApi;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.utils.Workspace;

import java.util.HashMap;
import java.util.Map;

/**
 * Used as a process-wide singleton through getInstance; it holds no instance fields, and all
 * stored state lives in MMKV.
 */
public class ExmailEngine {

    /**
     * Set once by getInstance under the class lock and never replaced afterwards.
     */
    private static ExmailEngine mInstance;
    /**
     * Shared by the getToken and getLoginUrl callbacks: 0 means no retry is pending, and 1 means
     * one token re-fetch has already been issued; success or a final failure resets it to 0.
     */
    private static int sRetryCount = 0;

    /**
     * The second null check inside the lock means two threads that both pass the first check still
     * create only one instance.
     */
    public static ExmailEngine getInstance(){
        if (mInstance == null) {
            synchronized (ExmailEngine.class) {
                if (mInstance == null) {
                    mInstance = new ExmailEngine();
                }
            }
        }
        return mInstance;
    }

    /**
     * Scopes every entry to the current workspace and user, e.g. workspace "w1", UUID "u9" and key
     * K give "w1_u9_K".
     */
    public String getMMKVKey(String key){
        return Workspace.getWorkspaceId() + "_" + IMToken.init().getUUID() + "_" + key;
    }

    /**
     * Takes an explicit workspace id so clearEmailCache can build keys for a workspace other than
     * the current one; the current user's UUID is still used.
     */
    public String getMMKVKey(String workSpaceId,String key){
        return workSpaceId + "_" + IMToken.init().getUUID() + "_" + key;
    }

    public void saveEmailAccount(String account){
        MMKVUtils.putString(MMKVUtils.ExmailKey.EXMAIL_ID, getMMKVKey(MMKVUtils.ExmailKey.EMAIL_ACCOUNT), account);
    }

    public String getEmailAccount(){
        return MMKVUtils.getString(MMKVUtils.ExmailKey.EXMAIL_ID, getMMKVKey(MMKVUtils.ExmailKey.EMAIL_ACCOUNT));
    }

    /**
     * Returns true only when a non-empty account is stored and equals ali exactly, so a null or
     * differing ali gives false.
     */
    public boolean isEmailAccountBind(String ali){
        String oldAli = MMKVUtils.getString(MMKVUtils.ExmailKey.EXMAIL_ID, getMMKVKey(MMKVUtils.ExmailKey.EMAIL_ACCOUNT));
        if (TextUtils.isEmpty(oldAli)){
            return false;
        } else if (oldAli.equals(ali)){
            return true;
        } else {
            return false;
        }
    }

    /**
     * The cached token lets open skip the token request; each successful getToken overwrites it.
     */
    public void saveEmailToken(String token){
        MMKVUtils.putString(MMKVUtils.ExmailKey.EXMAIL_ID, getMMKVKey(MMKVUtils.ExmailKey.EMAIL_ACCESS_TOKEN), token);
    }

    public String getEmailToken(){
        return MMKVUtils.getString(MMKVUtils.ExmailKey.EXMAIL_ID, getMMKVKey(MMKVUtils.ExmailKey.EMAIL_ACCESS_TOKEN));
    }

    public void saveEmailCorpid(String corpid){
        MMKVUtils.putString(MMKVUtils.ExmailKey.EXMAIL_ID, getMMKVKey(MMKVUtils.ExmailKey.EMAIL_CORPID), corpid);
    }

    public String getEmailCorpid(){
        return MMKVUtils.getString(MMKVUtils.ExmailKey.EXMAIL_ID, getMMKVKey(MMKVUtils.ExmailKey.EMAIL_CORPID));
    }

    public void saveEmailCorpSecret(String corpSecret){
        MMKVUtils.putString(MMKVUtils.ExmailKey.EXMAIL_ID, getMMKVKey(MMKVUtils.ExmailKey.EMAIL_CORPSECRET), corpSecret);
    }

    public String getEmailCorpSecret(){
        return MMKVUtils.getString(MMKVUtils.ExmailKey.EXMAIL_ID, getMMKVKey(MMKVUtils.ExmailKey.EMAIL_CORPSECRET));
    }

    /**
     * Removes all four entries for the given workspace and the current user; an empty id returns
     * before any key is built.
     */
    public void clearEmailCache(String worldSpaceId){
        if (TextUtils.isEmpty(worldSpaceId)){
            return;
        }
        MMKVUtils.removeValue(MMKVUtils.ExmailKey.EXMAIL_ID, getMMKVKey(worldSpaceId, MMKVUtils.ExmailKey.EMAIL_ACCOUNT));
        MMKVUtils.removeValue(MMKVUtils.ExmailKey.EXMAIL_ID, getMMKVKey(worldSpaceId, MMKVUtils.ExmailKey.EMAIL_ACCESS_TOKEN));
        MMKVUtils.removeValue(MMKVUtils.ExmailKey.EXMAIL_ID, getMMKVKey(worldSpaceId, MMKVUtils.ExmailKey.EMAIL_CORPID));
        MMKVUtils.removeValue(MMKVUtils.ExmailKey.EXMAIL_ID, getMMKVKey(worldSpaceId, MMKVUtils.ExmailKey.EMAIL_CORPSECRET));
    }

    /**
     * Shows the welcome screen and falls back to the stored account.
     */
    public void open(Context context){
        open(context, true, "");
    }

    public void open(Context context, String emailAccout) {
        open(context, true, emailAccout);
    }

    /**
     * Does nothing outside a company workspace, and an account passed in takes precedence over the
     * stored one.
     */
    public void open(Context context, boolean showWelcome, String emailAccout){
        if (!Workspace.isCompany){
            return;
        }
        String accunt = "";
        if (!TextUtils.isEmpty(emailAccout)){
            accunt = emailAccout;
        } else {
            accunt = getEmailAccount();
        }
        String token = getEmailToken();
        String corpid = getEmailCorpid();
        String corpSecret = getEmailCorpSecret();
        // The token is not part of this check. For example, with an account, corp id and secret
        // stored but no token, the flow goes to getToken rather than to the activity.
        if (TextUtils.isEmpty(accunt)||TextUtils.isEmpty(corpid)||TextUtils.isEmpty(corpSecret)){
            ExmailActivity.open(context, corpid, corpSecret, showWelcome);
        } else {
            if (!TextUtils.isEmpty(token)){
                getLoginUrl(context, token, accunt, corpid, corpSecret, showWelcome);
            } else {
                getToken(context, accunt, corpid, corpSecret, showWelcome);
            }
        }
    }

    /**
     * Sends the corp id and secret. A null response does nothing, and a success whose token is
     * empty stops without saving or requesting a login URL.
     */
    public void getToken(Context context, String account, String corpid, String corpSecret, boolean showWelcome){
        MyProgressUtil.showProgress(context);
        Map<String, Object> objMap = new HashMap<>();
        objMap.put("corpid", corpid);
        objMap.put("corpsecret", corpSecret);
        ExmailApi.getQQExmailToken(objMap, new DefaultObserver<QQMailBean>() {
            @Override
            public void onSuccess(QQMailBean qqMailBean) {
                if (qqMailBean != null){
                    int code = qqMailBean.getErrcode();
                    switch (code){
                        case 0:
                            sRetryCount = 0;
                            String token = qqMailBean.getAccess_token();
                            Logger.t("qqmail").d("获取到腾讯邮的Access_token");
                            if (!TextUtils.isEmpty(token)){
                                saveEmailToken(token);
                                getLoginUrl(context, token, account, corpid, corpSecret, showWelcome);
                            }
                            break;
                        // The first time one of these codes arrives, the counter goes from 0 to 1
                        // and the same request is repeated. If a code from this group comes back
                        // again, the counter returns to 0 and the error toast is shown.
                        case 40001:
                        case 40013:
                        case 40014:
                        case 40091:
                        case 42001:
                            //刷新access_token
                            if (sRetryCount == 0){
                                sRetryCount++;
                                getToken(context, account, corpid, corpSecret, showWelcome);
                            } else {
                                sRetryCount = 0;
                                ToastUtils.showToast(getEmailBindError());
                            }
                            break;
                        // Any other non-zero code ends the flow with the error toast and clears
                        // the counter.
                        default:
                            sRetryCount = 0;
                            ToastUtils.showToast(getEmailBindError());
                            break;
                    }
                }
            }

            // Network or transport failures show the toast but leave the counter unchanged.
            @Override
            public void onFail(int errorCode, String errorMessage) {
                ToastUtils.showToast(getEmailBindError());
            }
        });
    }

    /**
     * Uses the account as the userid, so the login URL is tied to that mailbox account.
     */
    public void getLoginUrl(Context context, String token, String account, String corpid, String corpSecret, boolean showWelcome){
        MyProgressUtil.showProgress(context);
        Map<String, Object> objMap = new HashMap<>();
        objMap.put("access_token", token);
        objMap.put("userid", account);
        ExmailApi.getQQExmailLogin(objMap, new DefaultObserver<QQMailBean>() {
            @Override
            public void onSuccess(QQMailBean qqMailBean) {
                if (qqMailBean != null){
                    Logger.t("qqmail").d("获取到腾讯邮的登录地址成功");
                    int code = qqMailBean.getErrcode();
                    switch (code) {
                        // bindExmail runs before saveEmailAccount, so it compares against the
                        // previously stored account. The server is told only when the account
                        // differs from the one already saved.
                        case 0:
                            sRetryCount = 0;
                            RxBus.get().post("EXMAIL_BIND_SUCCESS", "");
                            if (showWelcome) {
                                bindExmail(context, account);
                            }
                            ExmailEngine.getInstance().saveEmailAccount(account);
                            IMRouter.startExternalWebActivity(context, qqMailBean.getLogin_url(), true);
                            break;
                        // These codes end the flow at once, without a token retry.
                        case 60111:
                        case 40003:
                            sRetryCount = 0;
                            ToastUtils.showToast(getEmailBindError());
                            break;
                        // A fresh token is fetched, and that getToken call comes back into
                        // getLoginUrl with the new token. Because the counter is shared, only one
                        // such round happens.
                        case 40001:
                        case 40013:
                        case 40014:
                        case 40091:
                        case 42001:
                            //刷新access_token
                            if (sRetryCount == 0){
                                sRetryCount++;
                                getToken(context, account, corpid, corpSecret, showWelcome);
                            } else {
                                sRetryCount = 0;
                                ToastUtils.showToast(getEmailBindError());
                            }
                            break;
                        default:
                            sRetryCount = 0;
                            ToastUtils.showToast(getEmailBindError());
                            break;
                    }

                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                ToastUtils.showToast(getEmailBindError());
            }
        });
    }

    /**
     * Reports the account to the server unless it is empty or already stored. Both callbacks are
     * empty, so the outcome has no effect here.
     */
    public void bindExmail(Context context, String account){
        if (TextUtils.isEmpty(account)){
            return;
        }
        boolean isBind = isEmailAccountBind(account);
        if (isBind){
            return;
        }
        Map<String,Object> objMap = new HashMap<>();
        objMap.put("email",account);
        ExmailApi.bindQQExmail(objMap, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {

            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
            }
        });
    }

    /**
     * A null response or null content does nothing. If either corp value is empty, a prompt is
     * shown and nothing is saved. Otherwise both values are stored before getToken runs, so a
     * later open can find them.
     */
    public void getExmailCorpInfo(Context context, String account, boolean showWelcome){
        MyProgressUtil.showProgress(context);
        ExmailApi.getCorpInfo(Workspace.getWorkspaceId(), new DefaultObserver<ExMailCorpInfo>() {
            @Override
            public void onSuccess(ExMailCorpInfo corpInfo) {
                if (corpInfo != null){
                    if (corpInfo.getContent() != null){
                        String corpid = corpInfo.getContent().getCorpId();
                        String corpSecret = corpInfo.getContent().getCorpSecret();
                        if (TextUtils.isEmpty(corpid)||TextUtils.isEmpty(corpSecret)){
                            ToastUtils.showToast("请开通腾讯企业邮箱");
                        } else {
                            saveEmailCorpid(corpid);
                            saveEmailCorpSecret(corpSecret);
                            getToken(context, account, corpid, corpSecret, showWelcome);
                        }
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                ToastUtils.showToast(getEmailBindError());
            }
        });
    }

    /**
     * Every failure path in this class shows this same fixed message.
     */
    private String getEmailBindError(){
        return "账号绑定失败";
    }
}
