/*
 * Process-wide holder that stores three integer settings in a SharedPreferences object supplied
 * from outside. Callers reach the shared object through instance() and must pass it preferences
 * with setSharedPreferences before any read or write. After that they use the paired get and set
 * methods, and isCompanyMember derives a yes/no answer from the stored member type.
 */
package com.bravivio.im.activity.company.utils;

import android.content.SharedPreferences;

import com.bravivio.im.enumtype.MemberType;

public class CpySharedPreferencesUtil {
    private static CpySharedPreferencesUtil cpySharedPreferencesUtil;
    private SharedPreferences sharedPreferences;
    /**
     * Keys under which the three ints are stored; renaming one leaves values already saved under
     * the old key unread.
     */
    private final String CPY_DEFALUT_VERSIONTYPE = "cpy_DEFALUT_VERSIONTYPE";
    private final String CPY_TONGJI_TYPE = "cpy_tongjitype";
    private final String CPY_COMPANY_MEMBER_TYPE = "cpy_company_member_type";

    public static CpySharedPreferencesUtil instance() {
        if (cpySharedPreferencesUtil == null) {
            synchronized (CpySharedPreferencesUtil.class) {
                cpySharedPreferencesUtil = new CpySharedPreferencesUtil();
            }
        }
        return cpySharedPreferencesUtil;
    }

    public void setSharedPreferences(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * 设置默认版本类型
     */
    public void setDefalutVersionType(int versionType) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(CPY_DEFALUT_VERSIONTYPE, versionType);
        // commit() writes synchronously, so a read that follows at once sees the new value.
        editor.commit();
    }

    public int getDefalutVersionType() {
        return sharedPreferences.getInt(CPY_DEFALUT_VERSIONTYPE, 0);
    }

    public int getTongJiType() {
        // Defaults to 1 when never set, unlike the other two getters, which default to 0.
        return sharedPreferences.getInt(CPY_TONGJI_TYPE, 1);
    }

    public void setTongJiType(int type) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(CPY_TONGJI_TYPE, type);
        editor.commit();
    }

    public void setCompanyMemberType(int type) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(CPY_COMPANY_MEMBER_TYPE, type);
        editor.commit();
    }

    public int getCompanyMemberType() {
        return sharedPreferences.getInt(CPY_COMPANY_MEMBER_TYPE, 0);
    }

    /**
     * True only when the stored type equals the value of insideEmployee or studentEmployee; with
     * nothing stored the value is 0, which matches only if one of those enum values is 0.
     */
    public boolean isCompanyMember() {
       return instance().getCompanyMemberType() == MemberType.insideEmployee.value()|| instance().getCompanyMemberType() == MemberType.studentEmployee.value();

    }
}
