/*
 * Builds one shared OkHttp client and hands out Retrofit service proxies that all use it, with one
 * Retrofit instance per base URL. Every outgoing request first passes a header interceptor. That
 * interceptor picks one of three rewrite rules by URL text and stamps the app version and the
 * stored token, then the logging interceptors record the request. The app version comes from the
 * package manager through a static context, so initContext must run before the singleton sends its
 * first request. Callers get the singleton with getInstance, then call getInterface with a base
 * URL and a service interface.
 */
package com.bravivio.tt.retrofit.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.orhanobut.logger.Logger;
import com.bravivio.tt.retrofit.net.support.LoggingInterceptor;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiConnection {

    /**
     * Cache of built Retrofit instances keyed by the exact base URL string, so two spellings of
     * one URL, with and without a trailing slash, get separate entries.
     */
    private Map<String, Retrofit> retrofitMap = new HashMap<>();

    /**
     * Marked volatile so the double-checked lock in getInstance never hands another thread a
     * partly built instance.
     */
    private static volatile ApiConnection apiConnection;

    public JSONObject getCode_json() {
        return code_json;
    }

    public void setCode_json(JSONObject code_json) {
        this.code_json = code_json;
    }

    /**
     * Plain holder for a JSON object set by callers; nothing in this class reads it.
     */
    private JSONObject code_json;

    /**
     * Built once in the constructor and shared by every Retrofit instance, so all services share
     * its connection pool, timeouts and interceptors.
     */
    private OkHttpClient okHttpClient;

    /**
     * Set by initContext; getAppVersion and packageCode need it to be non-null.
     */
    private static Context context;

    public void setUser_Agent(String user_Agent) {
        this.user_Agent = user_Agent;
    }

    private String user_Agent;

    /**
     * Falls back to a fixed default string when no value was set or an empty one was set.
     */
    public String getUser_Agent() {
        return TextUtils.isEmpty(user_Agent) ? "a/1.0.0/4.2/meizu351/wifi" : user_Agent;
    }

    private static String appVersion;

    /**
     * Loads the version lazily when the field is still empty; if initContext never ran, context is
     * null and packageCode fails.
     */
    public static String getAppVersion() {
        if (TextUtils.isEmpty(appVersion)) {
            appVersion = packageCode(context);
        }
        return appVersion;
    }

    /**
     * Must run before the first request, because the header interceptor reads the appVersion field
     * directly, not through getAppVersion, and OkHttp rejects a null header value.
     */
    public static void initContext(Context context) {
        ApiConnection.context = context;
        appVersion = packageCode(context);
    }


    //日志拦截器
    private class MyLog implements LoggingInterceptor.Logger {

        @Override
        public void log(String message) {
            // Sends each line from LoggingInterceptor to the Logger library under one fixed tag,
            // so request logs can be filtered together.
            Logger.t("API Request").d(message);
        }
    }

    /**
     * 获得应用程序的版本号{@link PackageManager#getPackageInfo(String, int)}
     */
    public static String packageCode(Context context) {
        PackageManager manager = context.getPackageManager();
        // Stays empty when the package lookup fails, so callers get an empty string rather than an
        // exception; versionName itself may still be null.
        String code = "";
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            code = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    public static ApiConnection getInstance() {
        // The unsynchronized check keeps later calls lock-free, and the second check inside the
        // lock stops two threads that both saw null from creating two instances.
        if (apiConnection == null) {
            synchronized (ApiConnection.class) {
                if (apiConnection == null) {
                    apiConnection = new ApiConnection();
                }
            }
        }
        return apiConnection;
    }

    private ApiConnection() {

        // Logs headers and bodies of each request as actually sent, including the headers and
        // query parameters added by the interceptor below.
        LoggingInterceptor interceptor = new LoggingInterceptor(new MyLog());
        interceptor.setLevel(LoggingInterceptor.Level.BODY);

        //全局更改请求Request，例如添加头部信息
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // Every branch below assigns this before proceed is called. The token is read from
                // SPUtils on each request, so a token saved later applies without rebuilding the
                // client.
                Request requestWithHeaders = null;
                //Banner及弹窗请求需要单独处理
                if (request.url().toString().contains("banners") || request.url().toString().contains("activity/popup")) {
                    // Matching is a substring test on the full URL text, query included, so any
                    // URL containing banners or activity/popup lands here and gets platform=app
                    // added to its query.
                    HttpUrl originalHttpUrl = request.url();
                    HttpUrl url = originalHttpUrl.newBuilder()
                            .addQueryParameter("platform", "app")
                            .build();
                    requestWithHeaders = request.newBuilder()
                            .addHeader("app-ver", appVersion)
                            .addHeader("Authorization", SPUtils.getInstance().getString(com.bravivio.tt.retrofit.common.Constants.SP_TOKEN))
                            .method(request.method(), request.body())
                            .url(url)
                            .build();
                } else if (request.url().toString().contains("https://office.partner.example")) {
                    // Requests to the partner host keep their URL unchanged and carry the stored
                    // token twice, as token and as Authorization, plus the current time in
                    // milliseconds and a source header.
                    long currentTimeMillis = System.currentTimeMillis();
                    requestWithHeaders = request.newBuilder()
                            .addHeader("token", SPUtils.getInstance().getString(com.bravivio.tt.retrofit.common.Constants.SP_TOKEN))
                            .addHeader("app-ver", appVersion)
                            .addHeader("timestamp", String.valueOf(currentTimeMillis))
                            .addHeader("source", "android")
                            .addHeader("Authorization", SPUtils.getInstance().getString(com.bravivio.tt.retrofit.common.Constants.SP_TOKEN))
                            .method(request.method(), request.body())
                            .build();
                } else {
                    // Every other request gets platform=3 and a millisecond timestamp appended;
                    // for example, a GET to v1.0/restComplex/past?day=1 goes out as
                    // v1.0/restComplex/past?day=1&platform=3&timestamp=<current ms>.
                    HttpUrl originalHttpUrl = request.url();
                    HttpUrl url = originalHttpUrl.newBuilder()
                            .addQueryParameter("platform", "3")
                            .addQueryParameter("timestamp", String.valueOf(System.currentTimeMillis()))
                            .build();
                    requestWithHeaders = request.newBuilder()
                            .addHeader("Content-type", "application/x-www-form-urlencoded")
                            .addHeader("app-ver", appVersion)
                            .addHeader("Authorization", SPUtils.getInstance().getString(com.bravivio.tt.retrofit.common.Constants.SP_TOKEN))
                            .method(request.method(), request.body())
                            .url(url)
                            .build();
                }
                // Only the rewritten request goes on down the chain; the original is not sent.
                return chain.proceed(requestWithHeaders);
            }
        };
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        // Connecting is capped at 15 seconds, while reads and writes may each take up to 300
        // seconds.
        okHttpClientBuilder.connectTimeout(15, TimeUnit.SECONDS);
        okHttpClientBuilder.writeTimeout(300, TimeUnit.SECONDS);
        okHttpClientBuilder.readTimeout(300, TimeUnit.SECONDS);
        //添加自定义的http header
        okHttpClientBuilder.addInterceptor(headerInterceptor);

        // Application interceptors run in the order they are added, so this one sees the request
        // already rewritten by headerInterceptor. An HttpLoggingInterceptor built without a level
        // logs nothing, since its default level is NONE.
        okHttpClientBuilder.addInterceptor(initLogInterceptor());
        // As a network interceptor it runs after OkHttp's own bridge and cache steps, so it logs
        // the final request that goes on the wire.
        okHttpClientBuilder.addNetworkInterceptor(interceptor);

        this.okHttpClient = okHttpClientBuilder.build();
    }

    private Interceptor initLogInterceptor() {

        return new HttpLoggingInterceptor();
    }

    private Retrofit getRetrofit(String url) {
        // Returns the cached instance when this exact base URL was seen before; otherwise it
        // builds one and stores it.
        if (retrofitMap.containsKey(url)) {
            return retrofitMap.get(url);
        }

        // Retrofit's builder rejects a base URL whose path does not end in a slash. Gson converts
        // the bodies, and the RxJava2 adapter lets service methods return Observable and similar
        // types.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(url).
                addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        retrofitMap.put(url, retrofit);
        return retrofitMap.get(url);
    }

    /**
     * Each call makes a new proxy for the interface, but the Retrofit instance and client behind
     * it are reused per URL.
     */
    public <T> T getInterface(String url, Class<T> T) {
        Retrofit retrofit = getRetrofit(url);
        return retrofit.create(T);
    }
}
