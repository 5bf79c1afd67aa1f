/*
 * Retrofit declaration of the mailbox calls, with no base URL of its own, so ExmailApi can point
 * it at either host. The two GET calls send their map entries as URL query parameters, while
 * bindExmail serialises its map as the request body under a JSON content type.
 */
package com.bravivio.tt.retrofit.net.api.exmail;

import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.model.exmail.ExMailCorpInfo;
import com.bravivio.tt.retrofit.model.exmail.QQMailBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ExmailRestApi {
    //获取信登录token
    @GET(ExmailUrlConstant.QQ_EXMAIL_GET_TOKEN)
    Observable<QQMailBean> getQQMailToken(@QueryMap Map<String, Object> query);

    //获取信登录url
    @GET(ExmailUrlConstant.QQ_EXMAIL_GET_LOGIN_URL)
    Observable<QQMailBean> getQQMailLogin(@QueryMap Map<String, Object> query);

    //企业信箱绑定
    @POST(ExmailUrlConstant.QQ_EXMAIL_BIND_URL)
    @Headers({"Content-Type:application/json"})
    Observable<BaseBean> bindExmail(@Body Map<String, Object> body);

    /**
     * The entityUuid argument fills the {entityUuid} segment of the path, so "abc" gives
     * api/v1.3/entities/abc/email.
     */
    @GET(ExmailUrlConstant.QQ_EXMAIL_CORP_INFO_URL)
    Observable<ExMailCorpInfo> getCorpInfo(@Path("entityUuid") String entityUuid);
}
