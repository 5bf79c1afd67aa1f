/*
 * Keeps the current workspace ID, company name and company flag in static fields shared across the
 * process. check compares a given ID with the current one after trimming the argument.
 * WORKSPACE_USER starts at the default constant and is public and non-final, so any code can
 * reassign it.
 */
package com.bravivio.tt.retrofit.utils;

import android.text.TextUtils;

public class Workspace {

    public static final String WoRKSPACE_DEFAULT ="yunxun_999999999";

    public static final String WORKSPACE_PERSONAL_VIRTUAL ="yunxun_888888888";//个人虚拟的企业

    public static final String WORKSPACE_SELF_VIRTUAL ="yunxun_777777777";//个人自己的企业 ，

    /**
     * 当前登录的企业ID
     */
    public  static  String WORKSPACE_USER = WoRKSPACE_DEFAULT;

      public static String companyName;
    /**
     * 是否是企业
     */
    public  static boolean isCompany = false;

    /**
     * 检查企业ID是否一样
     * @param workspaceId
     * @return true 一样，否则不一样
     */
    public static boolean check (String workspaceId){
        // Null or empty IDs never match; a copy of the current ID padded with spaces does match,
        // because only the argument is trimmed.
        if(TextUtils.isEmpty(workspaceId)){
            return false;
        }
        return WORKSPACE_USER.equals(workspaceId.trim());
    }

    public static String getWorkspaceId(){
        return WORKSPACE_USER;
    }

    public static String getWorkspaceName(){
        return companyName;
    }
}
