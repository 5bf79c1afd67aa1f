/*
 * Static entry points for the enterprise-mailbox calls. Each method gets an Observable from an
 * ExmailRestApi proxy and passes it, with the caller's DefaultObserver, to the request helper
 * inherited from UseCase, so results reach the caller only through the observer. Two proxies of
 * the one interface are kept, one per host, and each method is tied to the host whose proxy it
 * calls.
 */
package com.bravivio.tt.retrofit.net.api.exmail;

import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.model.exmail.ExMailCorpInfo;
import com.bravivio.tt.retrofit.model.exmail.QQMailBean;
import com.bravivio.tt.retrofit.net.ApiConnection;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.net.interactor.UseCase;

import io.reactivex.Observable;

import java.util.Map;

public class ExmailApi extends UseCase {
    /**
     * Set once from the shared ApiConnection when the class is initialised; only getQQExmailToken
     * and getQQExmailLogin go through this proxy.
     */
    public static ExmailRestApi qqExmailRestApi = ApiConnection.getInstance().getInterface(ExmailUrlConstant.QQ_EXMAIL_API_BASEURL, ExmailRestApi.class);
    /**
     * This host is written inline rather than taken from ExmailUrlConstant; only bindQQExmail and
     * getCorpInfo use this proxy.
     */
    public static ExmailRestApi IMRestApi = ApiConnection.getInstance().getInterface("https://i.platform.example/", ExmailRestApi.class);

    //获取信登录token
    public static void getQQExmailToken(Map<String, Object> query, DefaultObserver<QQMailBean> observer) {
        Observable observable = qqExmailRestApi.getQQMailToken(query);
        request(observable, observer, false);
    }

    //获取信登录url
    public static void getQQExmailLogin(Map<String, Object> query, DefaultObserver<QQMailBean> observer) {
        Observable observable = qqExmailRestApi.getQQMailLogin(query);
        request(observable, observer, false);
    }

    //企业信箱绑定
    public static void bindQQExmail(Map<String, Object> body, DefaultObserver<BaseBean> observer) {
        Observable observable = IMRestApi.bindExmail(body);
        request(observable, observer, false);
    }

    //获取腾讯企业信箱信息
    public static void getCorpInfo(String entityUuid, DefaultObserver<ExMailCorpInfo> observer) {
        Observable observable = IMRestApi.getCorpInfo(entityUuid);
        request(observable, observer, false);
    }


}
