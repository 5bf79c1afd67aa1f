/*
 * Holds a set of base URLs plus an IM host and port in public static fields that other code can
 * read. It switches all of them together between three hard-coded environments. The chosen
 * environment is an int flag kept in a private SharedPreferences file; saveConfigHttpEnv writes
 * it, and getConfigHttpEnv reads it, defaulting to the debug flag. The URL fields stay null until
 * setHttpEnv copies one environment's constants into them, so initHttpEnv must run before they are
 * read. In non-debug builds initHttpEnv ignores the stored flag and selects the release set.
 */
package com.bravivio.tt.retrofit.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.bravivio.tt.retrofit.utils.AppUtils;

/**
 * 站点配置
 */
public class EnvironmentConfig
{
    //环境切换的标示
    public static final int ENV_FLAG_RELEASE = 0;
    public static final int ENV_FLAG_PRE = 1;
    /**
     * These ints are what saveConfigHttpEnv persists, so renumbering them would make a flag saved
     * earlier select a different environment.
     */
    public static final int ENV_FLAG_DEBUG = 2;

    /**
     * Filled on the first call to getSharedPreferences and then kept for the life of the process.
     */
    private static SharedPreferences sharedPreferences;
    private static final String FILE_NAME = "environment_config";

    /**
     * Only applies a flag and never writes one; in a debug build with nothing saved, the debug set
     * is chosen because of getConfigHttpEnv's default.
     */
    public static void initHttpEnv(Context context)
    {
        // 如果不是debug模式，默认直接使用最新环境
        if (AppUtils.isApkInDebug(context))
        {
            setHttpEnv(getConfigHttpEnv(context));
        } else
        {
            // 默认使用生产环境
            setHttpEnv(ENV_FLAG_RELEASE);
        }
    }

    //根据被选中的-进行切换
    public static void setHttpEnv(int httpEnv)
    {
        // Logs at error level on every call, including the one extra call made by the fallback
        // branch.
        Log.e(">>>>>", "httpEnv:" + httpEnv);
        // Each of the three branches assigns all fifteen public fields, so after a call returns
        // every field holds values from the same environment.
        if (httpEnv == ENV_FLAG_RELEASE)
        {
            api_company_baseurl = ReleaseEnvironment.api_company_baseurl;
            api_main_baseurl = ReleaseEnvironment.api_main_baseurl;
            job_baseUrl = ReleaseEnvironment.job_baseUrl;
            api_organization_baseurl = ReleaseEnvironment.api_organization_baseurl;
            performance_baseurl = ReleaseEnvironment.performance_baseurl;
            web_base_url = ReleaseEnvironment.web_base_url;
            api_baseUrl = ReleaseEnvironment.api_baseUrl;
            api_baseUrl = ReleaseEnvironment.api_baseUrl;
            zaime_baseUrl = ReleaseEnvironment.zaime_baseUrl;
            zone_baseUrl = ReleaseEnvironment.zone_baseUrl;
            zone_shareUrl = ReleaseEnvironment.zone_shareUrl;
            topic_shareUrl = ReleaseEnvironment.topic_shareUrl;
            IM_API_BASE_URL = ReleaseEnvironment.IM_API_BASE_URL;
            IM_FILESERVER = ReleaseEnvironment.IM_FILESERVER;
            PRIOR_IP = ReleaseEnvironment.PRIOR_IP;
            PORT = ReleaseEnvironment.PORT;

        } else if (ENV_FLAG_PRE == httpEnv)
        {
            //测试环境
            api_company_baseurl = RreEnvironment.api_company_baseurl;
            api_main_baseurl = RreEnvironment.api_main_baseurl;
            job_baseUrl = RreEnvironment.job_baseUrl;
            api_organization_baseurl = RreEnvironment.api_organization_baseurl;
            performance_baseurl = RreEnvironment.performance_baseurl;
            web_base_url = RreEnvironment.web_base_url;
            api_baseUrl = RreEnvironment.api_baseUrl;
            api_baseUrl = RreEnvironment.api_baseUrl;
            zaime_baseUrl = RreEnvironment.zaime_baseUrl;
            zone_baseUrl = RreEnvironment.zone_baseUrl;
            zone_shareUrl = RreEnvironment.zone_shareUrl;
            topic_shareUrl = RreEnvironment.topic_shareUrl;
            IM_API_BASE_URL = RreEnvironment.IM_API_BASE_URL;
            IM_FILESERVER = RreEnvironment.IM_FILESERVER;
            PRIOR_IP = RreEnvironment.PRIOR_IP;
            PORT = RreEnvironment.PORT;


        } else if (ENV_FLAG_DEBUG == httpEnv)
        {//开发环境
            api_company_baseurl = DebugEnvironment.api_company_baseurl;
            api_main_baseurl = DebugEnvironment.api_main_baseurl;
            job_baseUrl = DebugEnvironment.job_baseUrl;
            api_organization_baseurl = DebugEnvironment.api_organization_baseurl;
            performance_baseurl = DebugEnvironment.performance_baseurl;
            web_base_url = DebugEnvironment.web_base_url;
            api_baseUrl = DebugEnvironment.api_baseUrl;
            api_baseUrl = DebugEnvironment.api_baseUrl;
            zaime_baseUrl = DebugEnvironment.zaime_baseUrl;
            zone_baseUrl = DebugEnvironment.zone_baseUrl;
            zone_shareUrl = DebugEnvironment.zone_shareUrl;
            topic_shareUrl = DebugEnvironment.topic_shareUrl;
            IM_API_BASE_URL = DebugEnvironment.IM_API_BASE_URL;
            IM_FILESERVER = DebugEnvironment.IM_FILESERVER;
            PRIOR_IP = DebugEnvironment.PRIOR_IP;
            PORT = DebugEnvironment.PORT;
        } else
        {
            //如果都没有选择的话，那么就选择默认的生产环境
            setHttpEnv(ENV_FLAG_RELEASE);
        }
    }

    //生产环境
    public static class ReleaseEnvironment
    {
        public static final String api_company_baseurl = "https://e.prod-site.example/";
        public static final String api_main_baseurl = "https://passport.prod-site.example/";
        public static final String job_baseUrl = "https://zhaopin.prod-site.example/";
        public static final String api_organization_baseurl = "https://org.prod-site.example/";
        public static final String performance_baseurl = "https://em.prod-site.example/";
        /**
         * In each set, web_base_url is the only URL without a trailing slash, so a path appended
         * to it needs its own leading slash.
         */
        public static final String web_base_url = "https://app.prod-site.example";
        public static final String api_baseUrl = "https://www.prod-site.example/";
        public static final String zaime_baseUrl = "https://community.prod-site.example/";
        public static final String zone_baseUrl = "https://quan.prod-site.example/";
        public static final String zone_shareUrl = "https://m.prod-site.example/";
        public static final String topic_shareUrl = "https://www.prod-site.example/topics/";
        public static final String IM_API_BASE_URL = "https://i.prod-site.example/";
        public static final String IM_FILESERVER = "https://imapi.prod-site.example/";
        /**
         * PRIOR_IP is a bare host name rather than a URL and goes with PORT, which is kept as a
         * String in all three sets.
         */
        public static final String PRIOR_IP = "im.prod-site.example";
        public static final String PORT = "9000";
    }

    //测试环境
    public static class RreEnvironment
    {
        /**
         * Selected by ENV_FLAG_PRE; unlike the release set, several entries here use plain http,
         * and two use a bare IP address with an explicit port.
         */
        public static final String api_company_baseurl = "https://beta-ent.test-site.example/";
        public static final String api_main_baseurl = "https://beta-passport.test-site.example/";
        public static final String job_baseUrl = "https://beta-resident.test-site.example/";
        public static final String api_organization_baseurl = "https://beta-org.test-site.example/";
        public static final String performance_baseurl = "https://beta-monitor.test-site.example/";
        public static final String web_base_url = "https://beta-app.test-site.example";
        public static final String api_baseUrl = "https://beta.test-site.example/";
        public static final String zaime_baseUrl = "http://z.test-site.example/";
        public static final String zone_baseUrl = "http://203.0.113.10:8059/";
        public static final String zone_shareUrl = "https://m.test-site.example/";
        public static final String topic_shareUrl = "http://test.test-site.example/topics/";
        public static final String IM_API_BASE_URL = "https://beta-yunxun.test-site.example/";
        public static final String IM_FILESERVER = "http://203.0.113.10:8067/";
        public static final String PRIOR_IP = "test.test-site.example";
        public static final String PORT = "9000";
    }

    //开发环境
    public static class DebugEnvironment
    {
        /**
         * Selected by ENV_FLAG_DEBUG, which is also the value getConfigHttpEnv returns when no
         * flag has been saved.
         */
        public static final String api_company_baseurl = "https://ent.test-site.example/";
        public static final String api_main_baseurl = "https://passport.test-site.example/";
        public static final String job_baseUrl = "https://resident.test-site.example/";
        public static final String api_organization_baseurl = "https://org2.test-site.example/";
        public static final String performance_baseurl = "https://monitor.test-site.example/";
        public static final String web_base_url = "https://app.test-site.example";
        public static final String api_baseUrl = "https://test.test-site.example/";
        public static final String zaime_baseUrl = "https://z.test-site.example/";
        public static final String zone_baseUrl = "https://203.0.113.10:8059/";
        public static final String zone_shareUrl = "https://m.test-site.example/";
        public static final String topic_shareUrl = "https://test.test-site.example/topics/";
        public static final String IM_API_BASE_URL = "https://yunxun.test-site.example/";
        public static final String IM_FILESERVER = "https://203.0.113.10:8067/";
        public static final String PRIOR_IP = "test.test-site.example";
        public static final String PORT = "9000";
    }

    //基础模块一
    public static String api_company_baseurl;
    //基础模块二
    public static String api_main_baseurl;
    //基础模块三
    public static String job_baseUrl;

    /**
     * Like every non-final field here, this is null until setHttpEnv first runs and is overwritten
     * on every later call.
     */
    public static String api_organization_baseurl;

    public static String performance_baseurl;

    public static String web_base_url;
    public static String api_baseUrl;

    public static String IM_API_BASE_URL;

    public static String IM_FILESERVER;

    public static String PRIOR_IP;

    public static String PORT;

    //再么
    public static String zaime_baseUrl;
    //话题
    public static String zone_baseUrl;
    public static String zone_shareUrl;
    public static String topic_shareUrl;


    /**
     * 处理httpEnv缓存的方法
     */
    private static SharedPreferences getSharedPreferences(Context context)
    {
        // Once the field is set, later Context arguments are not used, so the first caller's
        // context decides which preferences object is cached.
        if (sharedPreferences == null)
        {
            sharedPreferences = context.getSharedPreferences(
                    FILE_NAME, Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    public static void saveConfigHttpEnv(Context context, int flag)
    {
        SharedPreferences.Editor edit = getSharedPreferences(context).edit();
        // Stored under the key ConfigHttpEnv, the same key getConfigHttpEnv reads, so the two must
        // stay in step.
        edit.putInt("ConfigHttpEnv", flag);
        // commit writes synchronously and returns only after the write, unlike apply, so a
        // relaunch right after saving sees the new flag.
        edit.commit();
    }

    public static int getConfigHttpEnv(Context context)
    {
        // Returns ENV_FLAG_DEBUG (2) when no flag was ever saved. A stored value outside 0 to 2 is
        // returned unchanged and ends up in setHttpEnv's release fallback.
        return getSharedPreferences(context)
                .getInt("ConfigHttpEnv", ENV_FLAG_DEBUG);
    }
}
