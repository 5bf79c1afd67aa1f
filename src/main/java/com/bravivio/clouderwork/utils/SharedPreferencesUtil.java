/*
 * Keeps the app's login session, user settings and cached lists in one private SharedPreferences
 * file, reached through a lazily created single instance. init must run with a Context before any
 * other method, because every accessor reads the sharedPreferences field, which stays null until
 * then; init also hands that same object to CpySharedPreferencesUtil and PersonInfoHelper, so all
 * three share one file. Most methods are a get/set pair on one key, and some keys are built by
 * appending an id, type or version code to a prefix. Structured values (hotel permissions, message
 * types, both search histories, location) are stored as JSON strings that are read, changed and
 * written back whole. The login token is partly handled by IMToken, which writes into the same
 * editor before it is committed.
 */
package com.bravivio.clouderwork.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.ArraySet;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.bravivio.clouderwork.AndroidApplication;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.im.activity.company.mode.bean.CompanyManagerTypeInfo;
import com.bravivio.im.activity.company.mode.bean.CompanyMesseageTypeInfo;
import com.bravivio.im.activity.company.utils.CpySharedPreferencesUtil;
import com.bravivio.im.common.PersonInfoHelper;
import com.bravivio.im.enumtype.CompanyManagerType;
import com.bravivio.tt.retrofit.model.clouderwork.LoginBean;
import com.bravivio.tt.retrofit.model.job.JobAreaBean;
import com.bravivio.tt.retrofit.model.job.JobParamsBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * sharedPreferences工具类
 */
public class SharedPreferencesUtil {

    /**
     * sharedPreferences的文件名
     */
    private final String FILENAME = "config.ini";
    /**
     * 登入的token
     */
    private final String SESSION_TOKEN = "session_token";
    /**
     * token过期时间
     */
    private final String EXPIRE_AT = "expire_at";
    /**
     * 登入的uid
     */
    private final String UUID = "uuid";
    /**
     * 登入的用户名
     */
    private final String USERNAME = "username";


    /**
     * 钱包是否显示
     */
    private final String WALLET_LOOK = "wallet_look";
    /**
     * 团队可选联系人数量
     */
    private final String TEAM_CONTASTS_NUM = "team_contasts_num";


    /**
     * Prefix for the first-run flag; the installed package code is appended, so code "12" gives
     * the key "guide_first_12" and each new version starts with its own flag.
     */
    private final String GUIDE_FIRST = "guide_first_";


    /**
     * 验证码或订单码生成随机码
     */
    private final String CODE_NONCE = "nonce";

    /**
     * 搜索历史记录
     */
    private final String SEARCH_HISTORY = "search_history";

    /**
     * 通知是否关闭二次确认次数
     */
    private final String INFORM = "inform";

    private final String TEAMID = "conversation_id";

    /**
     * 是否已经开启通知权限
     */
    private final String NOTIFICATION_ENABLE = "NOTIFICATION_ENABLE";

    /**
     * 自启动提示
     */
    private final String SELF_START_ENABLE = "SELF_START_ENABLE";

    private final String DEFALUT_VERSIONTYPE = "DEFALUT_VERSIONTYPE";

    private final String TONGJI_TYPE = "tongjitype";

    /**
     * 招聘搜索记录
     */
    private final String JOB_SEARCH_HISTORY = "job_search_history";


    /**
     * 未读会话数
     */
    private final String UNREAD_THREAD_NUM = "unread_thread_num";


    private final String WORK_SPACE_ID = "work_space_id";

    /**
     * Public and static, unlike the other keys, so it can be named without an instance;
     * setCompanyUUid and getCompanyUUid read and write it.
     */
    public static final String COMPANY_UUID = "COMPANY_UUID";

    /**
     * Prefix for per-ad timestamps; ad id 7 gives the key "AD_FLAG_7".
     */
    private final String AD_FLAG = "AD_FLAG_";


    /**
     * Plain string key written by setDefaultLocation and read by getDefaultLocation, separate from
     * the selected location under LOCATION_SELECT.
     */
    private final String LOCATION_DEFAULT = "location_default";

    /**
     * 选中的定位信息
     */
    private final String LOCATION_SELECT = "location_select";


    /**
     * 用户信息
     * {@link com.bravivio.im.common.PersonInfoHelper}
     */
    public SharedPreferences sharedPreferences;
    /**
     * The single shared instance, created on the first call to instance().
     */
    static SharedPreferencesUtil preferencesUtil;
    /**
     * Stored by init and used by cleanData to clear beans through ContextUtils, so cleanData also
     * depends on init having run.
     */
    Context context;
    /**
     * Holds a JSON array of CompanyManagerTypeInfo, read by isSelectCompanyManagerType and
     * getSelectCompanyManager; nothing in this class writes it.
     */
    private final String COMPANY_MANAGER_TYPE_DATA = "company_manager_type";

    private final String AVATAR_UPDATE = "avatar_update"; //头像更新标志

    /**
     * Prefix for service-notification subscription flags; the int type is appended, so type 0
     * gives "subscribe_sn_0".
     */
    private final String SUBSCRIBE_SN_ = "subscribe_sn_"; //订阅服务号通知

    private final String COMPANY_MESSEAGE_TYPE = "company_messeage_type";//通讯录消息二级分类

    /**
     * Holds a JSON array with one object whose fields are the map entries from putHotelPermission.
     */
    private final String KEY_HOTEL_PERMISSION = "key_hotel_permission";

    private final String GROUP_NOTICE_TYPE = "GROUP_NOTICE_TYPE";

    /**
     * Boolean flag read by isCleanParent and written by setCleanParent, false until set.
     */
    private final String CLEAN_302_PARENT = "CLEAN_302_PARENT";

    /**
     * Private, so the only way to get an instance is instance().
     */
    private SharedPreferencesUtil() {
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards; it does not
     * call init, so the caller must still do that once with a Context.
     */
    public static SharedPreferencesUtil instance() {
        if (preferencesUtil == null) {
            synchronized (SharedPreferencesUtil.class) {
                preferencesUtil = new SharedPreferencesUtil();
            }
        }
        return preferencesUtil;
    }

    /**
     * Opens "config.ini" in private mode and shares the resulting object with the two helpers, so
     * they all see the same values. Calling init again replaces the object for this class and for
     * both helpers.
     */
    public void init(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
        CpySharedPreferencesUtil.instance().setSharedPreferences(sharedPreferences);
        PersonInfoHelper.instance().setSharedPreferences(sharedPreferences);
    }

    public boolean isCleanParent() {
        return sharedPreferences.getBoolean(CLEAN_302_PARENT, false);
    }


    /**
     * Writes synchronously with commit, so the value is on disk when this returns; getValue or
     * getString reads it back.
     */
    public void save(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Returns "" for a missing key; getString lets the caller choose the default instead.
     */
    public String getValue(String key) {
        return sharedPreferences.getString(key, "");
    }

    /**
     * Puts every map entry into a single JSONObject, wraps it in a one-element array and replaces
     * whatever was stored. For example {a=1, b=2} is stored as [{"a":"1","b":"2"}]. An entry that
     * JSONObject.put rejects is skipped and the rest are still saved.
     */
    public void putHotelPermission(Map<String, String> map) {
        JSONArray mJsonArray
                = new JSONArray();
        Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
        JSONObject object = new JSONObject();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            try {
                object.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
            }
        }
        mJsonArray.put(object);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_HOTEL_PERMISSION, mJsonArray.toString());
        editor.commit();

    }

    /**
     * 存储下的是json字串，获取后转换为map
     *
     * @return
     */
    public Map<String, String> getHotelPermission() {
        // Walks every object in the stored array and copies all of its fields into one map, so a
        // later object overwrites an earlier field of the same name. Missing text, the "" written
        // by cleanData, and text that does not parse all give an empty map. For example
        // [{"a":"1"}] gives {a=1}.
        Map<String, String> datas = new HashMap<>();
        String result = sharedPreferences.getString(KEY_HOTEL_PERMISSION, "");

        try {
            if (TextUtils.isEmpty(result)) {
                return new HashMap<>();
            }
            JSONArray array = new JSONArray(result);
            for (int i = 0; i < array.length(); i++) {
                JSONObject itemObject = array.getJSONObject(i);
                JSONArray names = itemObject.names();
                if (names != null) {
                    for (int j = 0; j < names.length(); j++) {
                        String name = names.getString(j);
                        String value = itemObject.getString(name);
                        datas.put(name, value);
                    }
                }
            }

            return datas;
        } catch (JSONException e) {
            return new HashMap<>();
        }
    }

    public void setCleanParent(boolean cleanParent) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(CLEAN_302_PARENT, cleanParent);
        editor.commit();
    }

    /**
     * Writes the token, expiry, uuid and phone/user name, then lets IMToken add its own uuid and
     * token to the same editor. One commit at the end saves them all together. loginBean must not
     * be null, because its uuid is logged first.
     */
    public void saveLoginInfo(String userName, LoginBean loginBean) {
        Log.d("userid返回=", loginBean.getUuid());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SESSION_TOKEN, loginBean.getToken());
        editor.putInt(EXPIRE_AT, loginBean.getExpire_at());
        editor.putString(UUID, loginBean.getUuid());
        editor.putString(USERNAME, userName);
        // saveUUID returns the editor that is used from here on, so the later token write and the
        // commit go through what IMToken hands back.
        editor = IMToken.init().saveUUID(editor, loginBean.getUuid());
        saveCwssoToken(editor, loginBean.getToken()).commit();

    }

    /**
     * 获取登入的token
     *
     * @return
     */
    public String getCwssoToken() {
        // Reads the token kept by IMToken, not the SESSION_TOKEN key, so login state follows
        // IMToken's copy.
        return IMToken.init().getCwssoTokenVal();
    }

    /**
     * 获取登入的手机号
     *
     * @return
     */
    public String getPhoneNum() {
        // Returns whatever userName was passed to saveLoginInfo under the USERNAME key, or "" when
        // there is none.
        return sharedPreferences.getString(USERNAME, "");
    }

    /**
     * 判断是否登入
     *
     * @return true 已登入  false 未登入
     */
    public boolean isLogin() {
        // Login means IMToken holds a non-empty token; SESSION_TOKEN is not consulted.
        String session_token = getCwssoToken();
        return !TextUtils.isEmpty(session_token);
    }

    /**
     * Logs out by overwriting session values with "" or 0 instead of removing them. It also sets
     * subscription types 0 and 1 back to true, clears two cached beans through the stored context,
     * and has IMToken clear its token in the same editor. USERNAME, COMPANY_UUID and the search
     * histories are kept.
     */
    public void cleanData() {
        Log.e("------", "cleanData");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("key_skin", "");
        editor.putString(KEY_HOTEL_PERMISSION, "");
        editor.putString(SESSION_TOKEN, "");
        editor.putInt(EXPIRE_AT, 0);
        editor.putString(UUID, "");
        editor.putInt(TEAM_CONTASTS_NUM, 0);
        editor.putInt(UNREAD_THREAD_NUM, 0);

        // True matches the default that isSubscribeServiceNotify uses for an unset key, so these
        // two types read the same as they do on a fresh install.
        editor.putBoolean(SUBSCRIBE_SN_ + 0, true);
        editor.putBoolean(SUBSCRIBE_SN_ + 1, true);

        ContextUtils.putBean(context, "contastsBean", "");
        ContextUtils.putBean(context, "bannerBean", "");
        // apply updates the in-memory values at once and writes to disk in the background, so
        // isLogin already returns false when this method returns.
        clearCwssoToken(editor).apply();

    }

    /**
     * Blanks only the uuid that IMToken keeps; the UUID key of this class stays as it was.
     */
    public void cleanIMUUID() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        IMToken.init().saveUUID(editor, "").apply();

    }

    /**
     * Returns the editor IMToken gives back so the caller can keep chaining; nothing is saved
     * until the caller commits or applies it.
     */
    private SharedPreferences.Editor saveCwssoToken(SharedPreferences.Editor editor, String cwssoToken) {
        return IMToken.init().saveCwssoToken(editor, cwssoToken);
    }

    /**
     * Same pattern as saveCwssoToken: the clear is only queued on the editor until the caller
     * applies it.
     */
    private SharedPreferences.Editor clearCwssoToken(SharedPreferences.Editor editor) {
        return IMToken.init().clearCwssoToken(editor);
    }

    /**
     * 获取登入的token
     *
     * @return
     */
    public String getSession_token() {
        // Maps a missing or empty token to "", so the result is never null.
        String session_token = sharedPreferences.getString(SESSION_TOKEN, null);
        if (TextUtils.isEmpty(session_token)) {
            return "";
        }
        return session_token;

    }

    /**
     * 获取登入的用户名
     *
     * @return
     */
    public String getUsername() {
        // Unlike getPhoneNum, which reads the same key, this returns null rather than "" when no
        // name is stored.
        String username = sharedPreferences.getString(USERNAME, null);
        if (!TextUtils.isEmpty(username)) {
            return username;
        }
        return null;
    }

    /**
     * 获取通知关闭的二次确认次数
     *
     * @return
     */
    public int getInformCloseNum() {
        return sharedPreferences.getInt(INFORM, 0);
    }

    /**
     * 保存通知关闭的二次确认次数
     *
     * @param num
     */
    public void saveInformCloseNum(int num) {
        SharedPreferences.Editor sp = sharedPreferences.edit();
        sp.putInt(INFORM, num);
        sp.apply();
    }

    /**
     * 验证码或订单码生成随机码
     *
     * @return 默认返回 字符串yzjke
     */
    public String getNonce() {
        // Returns a fixed default string until setNonce has stored a value.
        return sharedPreferences.getString(CODE_NONCE, "yzjke");
    }

    /**
     * 验证码或订单码生成随机码
     *
     * @param nonce
     */
    public void setNonce(String nonce) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(CODE_NONCE, nonce);
        editor.apply();
    }

    /**
     * 获取 poke 次数
     *
     * @return
     */
    public int getPokeNum() {
        // The count is stored as text and parsed here, so setPokeNum must be given digits; with no
        // stored value the result is 0 from the default "0".
        String poke_num = sharedPreferences.getString("poke_num", "0");
        return Integer.parseInt(poke_num);
    }

    /**
     * 保存 poke 次数
     *
     * @param pokeNum
     */
    public void setPokeNum(String pokeNum) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("poke_num", pokeNum);
        editor.apply();
    }

    /**
     * 获得而用户登录的id
     *
     * @return
     */
    public String getUUid() {
        return sharedPreferences.getString(UUID, "");
    }

    /**
     * 是否展示了支付模块
     *
     * @return
     */
    public boolean isHasShowPay() {
        // Key "ishowPay", false until setIsHasShowPay stores true.
        return sharedPreferences.getBoolean("ishowPay", false);
    }

    /**
     * 设置是否展示了支付模块
     *
     * @return
     */
    public void setIsHasShowPay(boolean isShowPay) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("ishowPay", isShowPay);
        editor.apply();
    }

    /**
     * 获取token的到期时间 时间戳
     *
     * @return
     */
    public int getExpire_at() {
        // 0 when never saved or after cleanData resets it.
        return sharedPreferences.getInt(EXPIRE_AT, 0);
    }

    /**
     * 通用存String类型
     *
     * @param key
     * @param content
     */
    public void saveString(String key, String content) {
        // Saves synchronously with commit; the matching reader is getString.
        SharedPreferences.Editor sp = sharedPreferences.edit();
        sp.putString(key, content).commit();
    }

    /**
     * 通用取String类型
     *
     * @param key
     * @param defValue 赋默认值
     * @return
     */
    public String getString(String key, String defValue) {
        // Returns defValue only when the key is absent, not when an empty string is stored.
        return sharedPreferences.getString(key, defValue);
    }

    /**
     * 获得可选联系人数量
     *
     * @return
     */
    public int getTeamContastsNum() {
        // 0 when unset; cleanData also resets it to 0.
        return sharedPreferences.getInt(TEAM_CONTASTS_NUM, 0);
    }

    /**
     * 获得钱包是否显示
     *
     * @return
     */
    public boolean isWalletLook() {
        // Defaults to true, so the wallet counts as visible until setWallet_Look(false) is saved.
        return sharedPreferences.getBoolean(WALLET_LOOK, true);
    }

    /**
     * 是否第一次安装
     *
     * @return
     */
    public boolean isGuide_First() {
        // A new install or a new version code produces a key that has never been written, so this
        // returns true again once per version.
        String versionCode = AndroidApplication.packageCode(AndroidApplication.getContext());
        return sharedPreferences.getBoolean(GUIDE_FIRST + versionCode, true);
    }

    /**
     * 设置可选联系人数量
     *
     * @param num
     */
    public void setTeamContastsNum(int num) {
        // Saved with apply, in the background, unlike setWallet_Look below, which commits
        // synchronously.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(TEAM_CONTASTS_NUM, num);
        editor.apply();
    }

    /**
     * 设置钱包是否显示
     *
     * @param islook
     */
    public void setWallet_Look(boolean islook) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(WALLET_LOOK, islook);
        editor.commit();
    }

    /**
     * 设置是否第一次安装
     *
     * @param isfirst
     */
    public void setGuide_First(boolean isfirst) {
        // Builds the same versioned key as isGuide_First, so the flag only affects the running
        // version.
        String versionCode = AndroidApplication.packageCode(AndroidApplication.getContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(GUIDE_FIRST + versionCode, isfirst);
        editor.commit();
    }

    /**
     * Adds the entry to the stored JSON set and rewrites it. The entry is removed before it is
     * added again, because HashSet.add keeps an existing equal element, and the newly passed entry
     * should take its place. If the stored text fails to parse, the old entries are dropped and
     * only this entry is saved. A null argument changes nothing.
     */
    public void saveMesseageType(CompanyMesseageTypeInfo companyMesseageTypeInfo) {
        if (companyMesseageTypeInfo == null) {
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String temp = getCompanyMesseageType();
        Set<CompanyMesseageTypeInfo> list;
        try {
            if (!TextUtils.isEmpty(temp)) {
                list = GsonUtils.fromJson(temp, new TypeToken<HashSet<CompanyMesseageTypeInfo>>() {
                }.getType());
                if (list == null) {
                    list = new HashSet<>();
                }
                list.remove(companyMesseageTypeInfo);
                list.add(companyMesseageTypeInfo);
            } else {
                list = new HashSet<>();
                list.add(companyMesseageTypeInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            list = new HashSet<>();
            list.add(companyMesseageTypeInfo);
        }

        editor.putString(COMPANY_MESSEAGE_TYPE, GsonUtils.toJson(list));
        editor.commit();
    }

    /**
     * Builds a probe from the current company id and user uuid, then returns the type of the first
     * stored entry that equals it. Stored entries are read back as a list, which works because the
     * set was written as a JSON array. It returns 0 when nothing is stored or nothing matches.
     */
    public int getSelectMesseageType() {
        CompanyMesseageTypeInfo companyMesseageTypeInfo = new CompanyMesseageTypeInfo();
        companyMesseageTypeInfo.setCompanyId(UserProvider.getCompanyId());
        companyMesseageTypeInfo.setUserId(SharedPreferencesUtil.instance().getUUid());
        List<CompanyMesseageTypeInfo> list
                = GsonUtils.fromJson(getCompanyMesseageType(),
                new TypeToken<List<CompanyMesseageTypeInfo>>() {
                }.getType());
        if (list == null || list.isEmpty()) {
            return 0;
        }
        for (CompanyMesseageTypeInfo data : list) {
            if (data.equals(companyMesseageTypeInfo)) {
                return data.getMesseageType();
            }
        }
        return 0;
    }


    public String getCompanyManagerType() {
        return sharedPreferences.getString(COMPANY_MANAGER_TYPE_DATA, "");
    }

    public String getCompanyMesseageType() {
        return sharedPreferences.getString(COMPANY_MESSEAGE_TYPE, "");
    }

    /**
     * 传递 检测登录公司是否需要集成管理功能
     *
     * @param companyId
     * @return
     */
    public boolean isSelectCompanyManagerType(String companyId) {
        // The probe carries only the company id, so the match depends on how
        // CompanyManagerTypeInfo's equals and hashCode treat the other fields. Nothing stored
        // gives false.
        CompanyManagerTypeInfo companyManagerTypeInfo = new CompanyManagerTypeInfo();
        companyManagerTypeInfo.setCompanyId(companyId);
        String temp = getCompanyManagerType();
        if (TextUtils.isEmpty(temp)) {
            return false;
        } else {
            Set<CompanyManagerTypeInfo> list = GsonUtils.fromJson(temp, new TypeToken<ArraySet<CompanyManagerTypeInfo>>() {
            }.getType());

            if (list.contains(companyManagerTypeInfo)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns unkown unless isSelectCompanyManagerType finds the company. It then parses the
     * stored set again, copies the manager type from the first entry whose companyId is equal as a
     * string, and maps 1, 2 and 3 to enum values. For example a stored type of 2 gives
     * xiangmuguanli, and any other number gives unkown.
     */
    public CompanyManagerType getSelectCompanyManager(String companyId) {
        CompanyManagerType companyManagerType = CompanyManagerType.unkown;
        if (isSelectCompanyManagerType(companyId)) {
            CompanyManagerTypeInfo companyManagerTypeInfo = new CompanyManagerTypeInfo();
            companyManagerTypeInfo.setCompanyId(companyId);
            String temp = getCompanyManagerType();
            ArraySet<CompanyManagerTypeInfo> list =
                    GsonUtils.fromJson(temp, new TypeToken<ArraySet<CompanyManagerTypeInfo>>() {
                    }.getType());
            for (CompanyManagerTypeInfo data : list) {
                if (data.getCompanyId().equals(companyId)) {
                    companyManagerTypeInfo.setManagerType(data.getManagerType());
                    break;
                }
            }
            switch (companyManagerTypeInfo.getManagerType()) {
                case 1:
                    companyManagerType = CompanyManagerType.zhaoxiannashi;
                    break;
                case 2:
                    companyManagerType = CompanyManagerType.xiangmuguanli;
                    break;
                case 3:
                    companyManagerType = CompanyManagerType.jixiaoguanli;
                    break;
                default:
                    companyManagerType = CompanyManagerType.unkown;
                    break;
            }
        }
        return companyManagerType;
    }


    /**
     * 保存搜索历史记录
     *
     * @param nameBean
     */
    public void saveJobSearchHistory(JobParamsBean.ParamsBean.NameBean nameBean) {
        // Keeps the newest entry first, with no duplicates by equals, and at most 10 entries. For
        // example, with 10 stored entries the new one is inserted at index 0, giving 11, and the
        // last, oldest one is cut off. Stored text that fails to parse is replaced by a list
        // holding only the new entry.
        if (nameBean == null) {
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String historyJson = getJobSearchHistory();
        List<JobParamsBean.ParamsBean.NameBean> list;
        try {
            if (!TextUtils.isEmpty(historyJson)) {
                list = GsonUtils.fromJson(historyJson, new TypeToken<List<JobParamsBean.ParamsBean.NameBean>>() {
                }.getType());
                if (list == null) {
                    list = new ArrayList<>();
                }
                if (list.contains(nameBean)) {
                    list.remove(nameBean);
                }
                list.add(0, nameBean);
                if (list.size() > 10) {
                    // Keeps indices 0 to 9, the ten most recent entries.
                    list = list.subList(0, 10);
                }
            } else {
                list = new ArrayList<>();
                list.add(nameBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            list = new ArrayList<>();
            list.add(nameBean);
        }

        editor.putString(JOB_SEARCH_HISTORY, GsonUtils.toJson(list));
        editor.commit();
    }

    /**
     * 获取搜索聚焦时显示的搜索历史纪录
     */
    public String getJobSearchHistory() {
        return sharedPreferences.getString(JOB_SEARCH_HISTORY, "");
    }

    /**
     * 清空记得
     */
    public void clearJobSearchHistory() {
        // Stores "", which saveJobSearchHistory treats as no history and getJobSearchHistory
        // returns as is.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(JOB_SEARCH_HISTORY, "");
        editor.commit();
    }

    /**
     * Keeps plain strings with the newest last, the opposite order to the job history, with no
     * duplicates and at most 5. For example [a,b,c,d,e] plus "f": all 5 stay after filtering, "f"
     * is appended, and copying from index 1 gives [b,c,d,e,f]. With "c" instead, filtering gives
     * [a,b,d,e] and appending gives [a,b,d,e,c]. The result is true even when a parse error means
     * nothing was saved.
     */
    public boolean saveSearchHistory(String search_str) {
        String search_history = getSearchHistory();
        if (TextUtils.isEmpty(search_history)) {
            JSONArray array = new JSONArray();
            array.put(search_str);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(SEARCH_HISTORY, array.toString());
            editor.commit();
        } else {
            try {
                JSONArray array = new JSONArray(search_history);
                JSONArray withoutSearchStr = new JSONArray();
                for (int i = 0; i < array.length(); i++) {
                    String history = array.getString(i);
                    if (!history.equals(search_str)) { //去除相同内容
                        withoutSearchStr.put(history);
                    }
                }
                array = withoutSearchStr;
                // The count is checked after duplicates are removed, so re-entering an existing
                // term never drops the oldest entry.
                if (array.length() >= 5) {
                    JSONArray newJsonarray = new JSONArray();
                    array.put(search_str);
                    for (int i = 1; i < array.length(); i++) {
                        String history = array.getString(i);
                        newJsonarray.put(history);
                    }
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString(SEARCH_HISTORY, newJsonarray.toString());
                    editor.commit();
                } else {
                    array.put(search_str);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString(SEARCH_HISTORY, array.toString());
                    editor.commit();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Rewrites the history without any entry equal to search_str. An empty search_str does
     * nothing, and so does an empty stored history, because parsing "" throws a JSONException that
     * is caught before anything is written.
     */
    public void deleteSearchHistory(String search_str) {
        String search_history = getSearchHistory();
        if (!TextUtils.isEmpty(search_str)) {
            try {
                JSONArray newJsonarray = new JSONArray();
                JSONArray jsonArray = new JSONArray(search_history);
                for (int i = 0; i < jsonArray.length(); i++) {
                    String history = jsonArray.getString(i);
                    if (!history.equals(search_str)) {
                        newJsonarray.put(history);
                    }
                }
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(SEARCH_HISTORY, newJsonarray.toString());
                editor.commit();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取搜索聚焦时显示的搜索历史纪录
     */
    public String getSearchHistory() {
        return sharedPreferences.getString(SEARCH_HISTORY, "");
    }

    public void setSelfStartPrompt(int enable) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(SELF_START_ENABLE, enable);
        editor.commit();
    }

    /**
     * 0 when never set; the value is an int, not a boolean.
     */
    public int getSelfStartPrompt() {
        return sharedPreferences.getInt(SELF_START_ENABLE, 0);
    }

    public void setCompanyUUid(String companyUUid) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(COMPANY_UUID, companyUUid);
        editor.commit();
    }

    /**
     * Returns null, not "", when the id is missing or empty.
     */
    public String getCompanyUUid() {
        String companyUUid = sharedPreferences.getString(COMPANY_UUID, null);
        if (!TextUtils.isEmpty(companyUUid)) {
            return companyUUid;
        }
        return null;
    }

    /**
     * Stores the current time in milliseconds for this ad; getAdFlag returns 0 for an ad that was
     * never marked.
     */
    public void setAdFlag(int adId) {
        String key = AD_FLAG + adId;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, System.currentTimeMillis());
        editor.commit();
    }

    public long getAdFlag(int adId) {
        String key = AD_FLAG + adId;
        return sharedPreferences.getLong(key, 0);
    }

    public void setDefaultLocation(String location) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(LOCATION_DEFAULT, location);
        editor.commit();
    }

    public String getDefaultLocation() {
        return sharedPreferences.getString(LOCATION_DEFAULT, "");
    }

    /**
     * Overwrites the selected location; the int/String overload below stores a JSON object through
     * this method.
     */
    public void setLocation(String location) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(LOCATION_SELECT, location);
        editor.commit();
    }

    /**
     * Stores a ChildrenBean holding the id and name as JSON. For id -1 the name is replaced by the
     * fixed nationwide label, so (-1, "x") stores that label and not "x".
     */
    public void setLocation(int cityId, String cityName) {
        JobAreaBean.CitysBean.ChildrenBean childrenBean = new JobAreaBean.CitysBean.ChildrenBean();
        childrenBean.setId(cityId);
        // -1 表示全国
        if (cityId == -1) {
            childrenBean.setName("全国");
        } else {
            childrenBean.setName(cityName);
        }
        setLocation(GsonUtils.toJson(childrenBean));
    }

    public String getLocation() {
        return sharedPreferences.getString(LOCATION_SELECT, "");
    }

    /**
     * Stores the current milliseconds as text, so each call leaves a new value that readers can
     * compare with the one they last saw.
     */
    public void setAvatarUpdata() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(AVATAR_UPDATE, String.valueOf(System.currentTimeMillis()));
        editor.commit();
    }

    public String getAvatarUpdata() {
        return sharedPreferences.getString(AVATAR_UPDATE, "");
    }

    /**
     * 获取未读会话数
     *
     * @return
     */
    public int getUnReadThreadNum() {
        // 0 when unset; cleanData also resets it to 0.
        return sharedPreferences.getInt(UNREAD_THREAD_NUM, 0);
    }

    /**
     * 设置未读会话数
     */
    public void setUnReadThreadNum(int num) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(UNREAD_THREAD_NUM, num);
        editor.apply();
    }


    /**
     * The key joins the installed version code and the offered version code; installed 5 and
     * offered 7 give "isIgnoreUpdate5-7". After the app itself updates, the key changes and an
     * earlier ignore no longer applies.
     */
    public boolean isIgnoreCurrentUpdate(int updateVersionCode) {
        return sharedPreferences.getBoolean("isIgnoreUpdate" + ContextUtils.getVersionCode(AndroidApplication.getContext())
                + "-" + updateVersionCode, false);
    }

    public void setIgnoreCurrentUpdate(boolean ignoreUpdate, int updateVersionCode) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isIgnoreUpdate" + ContextUtils.getVersionCode(AndroidApplication.getContext())
                + "-" + updateVersionCode, ignoreUpdate);
        editor.apply();
    }

    public boolean isSubscribeServiceNotify(int type) {
        // Defaults to true, so every type counts as subscribed until it is set to false.
        return sharedPreferences.getBoolean(SUBSCRIBE_SN_ + type, true);
    }

    public void setSubscribeServiceNotifyStatus(int type, boolean isSubscribe) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(SUBSCRIBE_SN_ + type, isSubscribe);
        editor.apply();
    }

    public boolean isShowPrivacyAgreementDialog() {
        // False until setShowPrivacyAgreementDialog stores true.
        return sharedPreferences.getBoolean("isShowPrivacyAgreementDialog", false);
    }

    public void setShowPrivacyAgreementDialog(boolean flag) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isShowPrivacyAgreementDialog", flag);
        editor.apply();
    }

    public boolean isShowNewGuideView() {
        // False until setShowNewGuideView stores true.
        return sharedPreferences.getBoolean("isShowNewGuideView", false);
    }

    public void setShowNewGuideView(boolean flag) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isShowNewGuideView", flag);
        editor.apply();
    }

    /**
     * 【友盟】获取保存的推送别名
     *
     * @return
     */
    public String getUPushAlias() {
        // Key "UPushAlias", "" when no alias has been saved.
        return sharedPreferences.getString("UPushAlias", "");
    }

    /**
     * 【友盟】保存推送别名
     *
     * @param pushAlias
     */
    public void saveUPushAlias(String pushAlias) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("UPushAlias", pushAlias);
        editor.apply();
    }

    /**
     * 获取用户中心顶部用户头像底图
     *
     * @return
     */
    public String getIntegralUserAvatarBg() {
        // "" when no background URL has been saved.
        return sharedPreferences.getString("IntegralUserAvatarBg", "");
    }

    /**
     * 保存用户中心顶部用户头像底图
     *
     * @param url
     */
    public void saveIntegralUserAvatarBg(String url) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("IntegralUserAvatarBg", url);
        editor.apply();
    }


    /**
     * 存储点击收藏按钮的操作类型
     *
     * @param operationType
     */
    public void setBanquetOperation(int operationType) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("operationType", operationType);
        editor.apply();
    }

    /**
     * 获取点击收藏按钮的操作类型
     *
     * @return
     */
    public int getBanquetOperation() {
        // Key "operationType", which defaults to 1 when setBanquetOperation has never been called.
        return sharedPreferences.getInt("operationType", 1);
    }

}
