/*
 * Declares the Retrofit service for the article community and one static wrapper per service
 * method. Each wrapper passes that method's observable and the observer to UseCase.request with no
 * context and with toasts on. The proxy is built from the release environment's zaime base URL.
 */
package com.bravivio.tt.retrofit.net.api.zaime;

import com.bravivio.tt.retrofit.common.EnvironmentConfig;
import com.bravivio.tt.retrofit.model.zaime.ArticleDetitleBean;
import com.bravivio.tt.retrofit.model.zaime.ArticleListsBean;
import com.bravivio.tt.retrofit.model.zaime.ArticleMenPushBean;
import com.bravivio.tt.retrofit.model.zaime.CategoryBean;
import com.bravivio.tt.retrofit.model.zaime.CommentsListBean;
import com.bravivio.tt.retrofit.model.zaime.DiscoverTop10Bean;
import com.bravivio.tt.retrofit.model.zaime.PraiseBean;
import com.bravivio.tt.retrofit.net.ApiConnection;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.net.interactor.UseCase;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Static wrappers for the article ("再么") community on the zaime host of the release
 * environment. The service paths are not in the code base: each lives under api/article/ after
 * the wrapper's name.
 */
public class ZaiMeApi extends UseCase {

    /**
     * The GET methods send each map entry as a query parameter. The endpoints with no arguments
     * take no parameters.
     */
    public interface ZaiMeRestApi {
        @GET("api/article/category")
        Observable<CategoryBean> get_article_category();

        @GET("api/article/top10")
        Observable<DiscoverTop10Bean> get_article_top10();

        @GET("api/article/lists")
        Observable<ArticleListsBean> get_article_lists(@QueryMap Map<String, String> map);

        @GET("api/article/detail")
        Observable<ArticleDetitleBean> get_article_detail(@QueryMap Map<String, String> map);

        /**
         * Liking is toggled through a GET request carrying query parameters; each call flips the
         * state on the server and returns a PraiseBean.
         */
        @GET("api/article/toggle/like")
        Observable<PraiseBean> get_article_toggle_like(@QueryMap Map<String, String> map);

        @GET("api/article/query/comment")
        Observable<CommentsListBean> get_article_query_comment(@QueryMap Map<String, String> map);

        /**
         * FormUrlEncoded makes the map entries form fields in the POST body, while session_token
         * goes in the URL query rather than in the body.
         */
        @FormUrlEncoded
        @POST("api/article/push/comment")
        Observable<ArticleMenPushBean> post_article_push_comment(@FieldMap Map<String, String> map, @Query("session_token") String session_token);
    }

    /**
     * Created once, when the class loads, and shared by every wrapper below.
     */
    public static ZaiMeRestApi zaiMeRestApi = ApiConnection.getInstance().getInterface(EnvironmentConfig.ReleaseEnvironment.zaime_baseUrl, ZaiMeRestApi.class);

    public static void get_article_category(DefaultObserver<CategoryBean> observer) {
        request(zaiMeRestApi.get_article_category(), observer);
    }

    public static void get_article_top10(DefaultObserver<DiscoverTop10Bean> observer) {
        request(zaiMeRestApi.get_article_top10(), observer);
    }

    public static void get_article_lists(Map<String, String> map, DefaultObserver<ArticleListsBean> observer) {
        request(zaiMeRestApi.get_article_lists(map), observer);
    }

    public static void get_article_detail(Map<String, String> map, DefaultObserver<ArticleDetitleBean> observer) {
        request(zaiMeRestApi.get_article_detail(map), observer);
    }

    public static void get_article_toggle_like(Map<String, String> map, DefaultObserver<PraiseBean> observer) {
        request(zaiMeRestApi.get_article_toggle_like(map), observer);
    }

    public static void get_article_query_comment(Map<String, String> map, DefaultObserver<CommentsListBean> observer) {
        request(zaiMeRestApi.get_article_query_comment(map), observer);
    }

    /**
     * The comment fields travel in map as form fields; session_token is passed on separately, as
     * the query parameter declared above.
     */
    public static void post_article_push_comment(Map<String, String> map, String session_token, DefaultObserver<ArticleMenPushBean> observer) {
        request(zaiMeRestApi.post_article_push_comment(map, session_token), observer);
    }
}
