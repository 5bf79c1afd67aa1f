/*
 * Static helpers over MMKV key-value storage. One set of methods opens a store by id in
 * multi-process mode, so values written in one process can be read in another. Another set works
 * on the default store. The company-info pair stores a list as a Gson JSON string. init must run
 * before any other method, because MMKV must be initialized before any store can be opened.
 */
package com.bravivio.clouderwork.process.utils;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.tencent.mmkv.MMKV;
import com.bravivio.tt.retrofit.model.clouderwork.LoginNewBean;

import java.util.List;

public class MMKVUtils {


    public static String mmapId = "ProcessH5";  // 用来存储WebView所在进程的数据 KV_ID

    // MMKV Key
    public static String TOKEN = "token";
    public static String PHONE = "phone";
    public static String USERNAME = "userName";

    public static String KV_KEY_COMPANY_INFO = "company_info";  //保存用户公司信息


    public static void init(Context context) {
        MMKV.initialize(context);
    }

    public static void putString(String mmapId, String key, String string){
        // Multi-process mode lets two processes open the same id and see each other's writes.
        MMKV mmkv = MMKV.mmkvWithID(mmapId,MMKV.MULTI_PROCESS_MODE);
        mmkv.putString(key,string);
    }

    public static String getString(String progressId,String key){
        MMKV mmkv = MMKV.mmkvWithID(progressId,MMKV.MULTI_PROCESS_MODE);
        // A missing key yields "" rather than null.
        return mmkv.getString(key,"");
    }

    public static void removeValue(String progressId,String key){
        MMKV mmkv = MMKV.mmkvWithID(progressId,MMKV.MULTI_PROCESS_MODE);
        mmkv.removeValueForKey(key);
    }

    public static void putString(String key, String string) {
        // Default store, opened without the multi-process flag that the id-based methods pass.
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.putString(key, string);
    }

    public static String getString(String key) {
        MMKV mmkv = MMKV.defaultMMKV();
        return mmkv.getString(key, "");
    }

    public static void remove(String key){
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.remove(key);
    }


    public static class H5Key {
        public static String CLOUD_FILE = "CLOUD_FILE"; // key ：云盘

    }

    public static class ExmailKey {
        public static String EXMAIL_ID = "exmail"; // key ：腾讯企业号
        public static String EMAIL_ACCOUNT = "EMAIL_ACCOUNT"; //转入的邮箱窗口
        public static String EMAIL_ACCESS_TOKEN = "ACCOUNT_TOKEN"; //转入账户的token
        public static String EMAIL_CORPID = "CORPID";
        public static String EMAIL_CORPSECRET = "EMAIL_CORPSECRET";
    }

    public static List<LoginNewBean.ContentDTO.CompanyInfosDTO> getUserCompanyInfoList() {
        MMKV companyInfoMap = MMKV.defaultMMKV();
        return GsonUtils.fromJson(companyInfoMap.decodeString(KV_KEY_COMPANY_INFO), GsonUtils.getListType(LoginNewBean.ContentDTO.CompanyInfosDTO.class));
    }

    public static void setUserCompanyInfo(List<LoginNewBean.ContentDTO.CompanyInfosDTO> companyInfosDTOS) {
        MMKV companyInfoMap = MMKV.defaultMMKV();
        // Overwrites the whole saved list with its JSON form; getUserCompanyInfoList parses it
        // back with the same element type.
        companyInfoMap.encode(KV_KEY_COMPANY_INFO,GsonUtils.toJson(companyInfosDTOS));
    }
}
