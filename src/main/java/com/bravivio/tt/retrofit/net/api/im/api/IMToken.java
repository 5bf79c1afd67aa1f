package com.bravivio.tt.retrofit.net.api.im.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.utils.AppUtils;
import com.bravivio.tt.retrofit.utils.GsonUtils;

/**
 * The signed-in IM user: uuid, login token (sent to the IM socket as the cwsso_token cookie),
 * this device's id and the cached profile. The uuid and token are written through the caller's
 * editor of the "config.ini" preferences (SharedPreferencesUtil commits them together with its own
 * login fields) and read back from that file, so they survive a restart; the profile is kept
 * there as JSON.
 */
public class IMToken {

    private static final String FILENAME = "config.ini";
    private static final String KEY_UUID = "im_uuid";
    private static final String KEY_CWSSO_TOKEN = "cwsso_token";
    private static final String KEY_PERSON_INFO = "im_person_info";
    /**
     * The user id an @-mention of everyone in a group carries.
     */
    private static final String AT_ALL_USER_ID = "all";

    private static IMToken imToken;

    private String uuid;
    private String cwssoToken;
    private UserProfileBean personInfoBean;

    public static IMToken init() {
        if (imToken == null) {
            synchronized (IMToken.class) {
                if (imToken == null) {
                    imToken = new IMToken();
                }
            }
        }
        return imToken;
    }

    /**
     * The Application's context, set first thing at start (the pool thread of its set-up reads
     * the token before DataContext is initialised).
     */
    private static Context context() {
        return com.bravivio.clouderwork.AndroidApplication.getContext();
    }

    private SharedPreferences prefs() {
        Context context = context();
        return context == null ? null : context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
    }

    private String read(String key) {
        SharedPreferences sp = prefs();
        return sp == null ? null : sp.getString(key, null);
    }

    public SharedPreferences.Editor saveUUID(SharedPreferences.Editor editor, String uuid) {
        this.uuid = uuid;
        return editor.putString(KEY_UUID, uuid);
    }

    public String getUUID() {
        if (TextUtils.isEmpty(uuid)) {
            uuid = read(KEY_UUID);
        }
        return uuid;
    }

    public SharedPreferences.Editor saveCwssoToken(SharedPreferences.Editor editor, String token) {
        this.cwssoToken = token;
        return editor.putString(KEY_CWSSO_TOKEN, token);
    }

    public SharedPreferences.Editor clearCwssoToken(SharedPreferences.Editor editor) {
        this.cwssoToken = "";
        this.personInfoBean = null;
        return editor.remove(KEY_CWSSO_TOKEN).remove(KEY_PERSON_INFO);
    }

    /**
     * The login token itself, "" when nobody is signed in.
     */
    public String getCwssoTokenVal() {
        if (TextUtils.isEmpty(cwssoToken)) {
            cwssoToken = read(KEY_CWSSO_TOKEN);
        }
        return cwssoToken == null ? "" : cwssoToken;
    }

    /**
     * The token as the Cookie header value the IM socket expects.
     */
    public String getCwssoToken() {
        return "cwsso_token=" + getCwssoTokenVal();
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getCwssoTokenVal());
    }

    public String getDEVICE() {
        Context context = context();
        return context == null ? "" : AppUtils.getid(context);
    }

    public boolean isAtAllUserId(String userId) {
        return AT_ALL_USER_ID.equals(userId);
    }

    public void setPersonInfoBean(UserProfileBean personInfoBean) {
        this.personInfoBean = personInfoBean;
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putString(KEY_PERSON_INFO, personInfoBean == null ? null : GsonUtils.toJson(personInfoBean)).apply();
        }
    }

    public UserProfileBean getPersonInfoBean() {
        if (personInfoBean == null) {
            String json = read(KEY_PERSON_INFO);
            if (!TextUtils.isEmpty(json)) {
                try {
                    personInfoBean = GsonUtils.fromJson(json, UserProfileBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return personInfoBean;
    }

    public String getUserName() {
        UserProfileBean bean = getPersonInfoBean();
        return bean == null ? "" : bean.getName();
    }

    public String getUserAvatar() {
        UserProfileBean bean = getPersonInfoBean();
        return bean == null ? "" : bean.getAvatar();
    }

    public String getUserPhone() {
        UserProfileBean bean = getPersonInfoBean();
        return bean == null ? "" : bean.getPhone();
    }
}
