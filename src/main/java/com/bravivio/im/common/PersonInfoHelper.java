/*
 * Keeps per-phone login settings in SharedPreferences: a list of PersonInfoForAppBean entries
 * stored as one Gson JSON string, plus a separate string per user id for third-party logins. Each
 * save method reads and parses the whole list, then adds or updates the entry equal to a bean
 * built from the phone, and writes the whole list back. The getters parse the same list and fall
 * back to a bean carrying only the phone. setSharedPreferences must be called on the instance
 * before any read or write.
 */
package com.bravivio.im.common;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.bravivio.im.activity.company.constant.AppVersionType;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonInfoHelper {
    public PersonInfoHelper() {
    }

    /**
     * Created lazily by instance(); the public constructor also allows other instances, each of
     * which needs its own SharedPreferences set.
     */
    private static PersonInfoHelper personInfoHelper;

    public void setSharedPreferences(SharedPreferences mSharedPreferences) {
        this.mSharedPreferences = mSharedPreferences;
    }

    private SharedPreferences mSharedPreferences;

    /**
     * Returns the shared instance, creating it on first use.
     *
     * @return the shared helper
     */
    public static PersonInfoHelper instance() {

        if (personInfoHelper == null) {

            synchronized (PersonInfoHelper.class) {
                personInfoHelper = new PersonInfoHelper();
            }
        }
        return personInfoHelper;
    }

    private final String LOGIN_PHONE_HISTORY = "login_phone_history";

    public String getLoginPhoneHistory() {
        // Raw JSON array of saved entries, or an empty string when nothing has been saved.
        return mSharedPreferences.getString(LOGIN_PHONE_HISTORY, "");
    }

    public void saveLoginedPhone(String phone) {
        if (TextUtils.isEmpty(phone))
            return;

        // The probe bean carries only the phone; contains relies on PersonInfoForAppBean's equals
        // to find an existing entry, which is then left unchanged and rewritten.
        PersonInfoForAppBean bean = new PersonInfoForAppBean();
        bean.setPhone(phone);
        String phoneStr = getLoginPhoneHistory();
        List<PersonInfoForAppBean> lst = null;
        try {

            if (!TextUtils.isEmpty(phoneStr)) {
                lst = GsonUtils.fromJson(phoneStr, new TypeToken<ArrayList<PersonInfoForAppBean>>() {
                }.getType());
                if (!lst.contains(bean)) {
                    lst.add(bean);
                }
            } else {
                lst = new ArrayList<>();
                lst.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If the stored JSON fails to parse, the history is replaced by a list holding only
            // this entry.
            lst = new ArrayList<>();
            lst.add(bean);
        }
        save(lst);
    }

    public void saveSelectCompanyId(String phone, String companyId) {
        if (TextUtils.isEmpty(companyId))
            return;
        PersonInfoForAppBean bean = new PersonInfoForAppBean();
        bean.setCompanyId(companyId);
        bean.setPhone(phone);
        String phoneStr = getLoginPhoneHistory();
        List<PersonInfoForAppBean> lst = null;
        try {
            if (!TextUtils.isEmpty(phoneStr)) {
                lst = GsonUtils.fromJson(phoneStr, new TypeToken<ArrayList<PersonInfoForAppBean>>() {
                }.getType());
                if (!lst.contains(bean)) {
                    lst.add(bean);
                } else {
                    int index = lst.indexOf(bean);
                    // The existing entry keeps its other fields and only its company id is
                    // replaced.
                    lst.get(index).setCompanyId(bean.getCompanyId());
                }
            } else {
                lst = new ArrayList<>();
                lst.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            lst = new ArrayList<>();
            lst.add(bean);
        }
        save(lst);
    }

    public void saveSelectAppversion(String phone, AppVersionType versionType) {
        if (TextUtils.isEmpty(phone))
            return;
        PersonInfoForAppBean bean = new PersonInfoForAppBean();
        // The version is stored as its int value; getAppVersion maps it back to the enum.
        bean.setSelectedAppversion(versionType.value());
        bean.setPhone(phone);
        String phoneStr = getLoginPhoneHistory();
        List<PersonInfoForAppBean> lst = null;
        try {
            if (!TextUtils.isEmpty(phoneStr)) {
                lst = GsonUtils.fromJson(phoneStr, new TypeToken<ArrayList<PersonInfoForAppBean>>() {
                }.getType());
                if (!lst.contains(bean)) {
                    lst.add(bean);
                } else {
                    int index = lst.indexOf(bean);
                    lst.get(index).setSelectedAppversion(bean.getSelectedAppversion());
                }
            } else {
                lst = new ArrayList<>();
                lst.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            lst = new ArrayList<>();
            lst.add(bean);
        }
        save(lst);
    }

    private void updatePersonInfo(PersonInfoForAppBean bean) {
    }

    public PersonInfoForAppBean getPersonInfoForAppBean(String phone) {
        PersonInfoForAppBean bean = new PersonInfoForAppBean();
        bean.setPhone(phone);
        String phoneStr = getLoginPhoneHistory();
        if (TextUtils.isEmpty(phoneStr))
            return bean;

        // The stored entry equal to the probe bean replaces it; otherwise the returned bean
        // carries only the phone.
        List<PersonInfoForAppBean> lst = GsonUtils.fromJson(phoneStr, new TypeToken<List<PersonInfoForAppBean>>() {
        }.getType());
        if (lst.contains(bean)) {
            int index = lst.indexOf(bean);
            bean = lst.get(index);
        }
        return bean;
    }

    public String getSelectCompanyId(String phone) {
        // Null and empty company ids both come back as an empty string; the history is read and
        // parsed once per call here.
        if (TextUtils.isEmpty(getPersonInfoForAppBean(phone).getCompanyId()))
            return "";
        return getPersonInfoForAppBean(phone).getCompanyId();
    }

    public AppVersionType getAppVersion(String phone) {

        int version = getPersonInfoForAppBean(phone).getSelectedAppversion();
        AppVersionType appVersionType = AppVersionType.unknown;
        // 1 maps to person and 2 to company; 0 and any other stored value give unknown.
        switch (version) {
            case 0:
                appVersionType = AppVersionType.unknown;
                break;
            case 1:
                appVersionType = AppVersionType.person;
                break;
            case 2:
                appVersionType = AppVersionType.company;
                break;
        }
        return appVersionType;
    }

    private void save(List<PersonInfoForAppBean> bean) {
        SharedPreferences.Editor mEditor = mSharedPreferences.edit();
        mEditor.putString(LOGIN_PHONE_HISTORY, GsonUtils.toJson(bean));
        // commit writes synchronously on the calling thread, and each save replaces the whole
        // stored list.
        mEditor.commit();
    }

    private final String LOGIN_PHONE_THIRD = "LOGIN_PHONE_THIRD";

    public void saveThirdLoginPhone(String userId, String phone) {
        SharedPreferences.Editor mEditor = mSharedPreferences.edit();
        // The key is the prefix, an underscore and the user id, so user "42" gives
        // "LOGIN_PHONE_THIRD_42"; getThirdLoginPhone reads the same key and returns "" when it is
        // missing.
        mEditor.putString(LOGIN_PHONE_THIRD + "_" + userId, phone);
        mEditor.commit();
    }

    public String getThirdLoginPhone(String userId) {
        return mSharedPreferences.getString(LOGIN_PHONE_THIRD + "_" + userId, "");
    }


}
