/*
 * Key-value storage on MMKV, which must be started through init before any other method here is
 * used. The overloads that take an id open a named instance in multi-process mode, and the others
 * use the default instance. In both cases a missing string is read back as an empty string. The
 * company list is stored under one key as a JSON array and read back as a typed list. The nested
 * classes hold key-name strings.
 */
package com.bravivio.hotel.utils;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.tencent.mmkv.MMKV;
import com.bravivio.tt.retrofit.model.hotel.CompanyListBean;

import java.util.List;

public class MMKVUtils {
    public static String KV_KEY_COMPANY_INFO = "company_info";

    public static String USERNAME = "userName";
    public static String TOKEN = "token";
    public static String PHONE = "phone";

    /**
     * An instance id string that can be passed as the id argument of the id-based methods.
     */
    public static String mmapId = "ProcessH5";

    public static void init(Context context){
        MMKV.initialize(context);
    }

    public static void putString(String id,String key,String value){
        // Each call opens the instance by id. MULTI_PROCESS_MODE lets separate processes of the
        // app read and write the same data.
        MMKV.mmkvWithID(id, MMKV.MULTI_PROCESS_MODE).putString(key, value);
    }

    public static String getString(String id,String key){
        // Returns an empty string when the key has never been written.
        return MMKV.mmkvWithID(id,MMKV.MULTI_PROCESS_MODE).getString(key,"");
    }

    public static void removeValue(String id,String key){
        MMKV.mmkvWithID(id, MMKV.MULTI_PROCESS_MODE).removeValueForKey(key);
    }

    public static void putString(String key,String value){
        MMKV.defaultMMKV().putString(key, value);
    }

    public static String getString(String key){
        // The same empty-string default applies here, so a stored empty value cannot be told apart
        // from an absent one.
        return MMKV.defaultMMKV().getString(key, "");
    }

    public static void remove(String key){
        MMKV.defaultMMKV().remove(key);
    }

    public static List<CompanyListBean.ContentDTO> getUserCompanyInfoList() {
        // The counterpart of setUserCompanyInfo: the JSON text is read back with a
        // List<ContentDTO> type, so Gson builds typed elements.
        return GsonUtils.fromJson(MMKV.defaultMMKV().decodeString(KV_KEY_COMPANY_INFO), GsonUtils.getListType(CompanyListBean.ContentDTO.class));
    }

    public static void setUserCompanyInfo(List<CompanyListBean.ContentDTO> list) {
        // Serializes the whole list to JSON and replaces any earlier value under the same key.
        MMKV.defaultMMKV().encode(KV_KEY_COMPANY_INFO, GsonUtils.toJson(list));
    }

    /**
     * The string values, not the field names, are what get stored as keys.
     */
    public static class ExmailKey{

        //企业邮箱列表
        public static String EXMAIL_ID="exmail";
        public static String EMAIL_CORPSECRET="EMAIL_CORPSECRET";
        public static String EMAIL_ACCESS_TOKEN="ACCOUNT_TOKEN";
        public static String EMAIL_ACCOUNT="EMAIL_ACCOUNT";
        public static String EMAIL_CORPID="CORPID";
    }

    public static class H5Key{

        public static String CLOUD_FILE="CLOUD_FILE";

    }
}
