/*
 * Reads and stores the current user's version type, workspace id and IM profile through preference
 * helpers, AndroidApplication's workspace logic and the IMToken profile holder.
 */
package com.bravivio.clouderwork;

import com.bravivio.im.activity.company.constant.AppVersionType;
import com.bravivio.im.activity.company.utils.CpySharedPreferencesUtil;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.utils.Workspace;

public class UserProvider {

    public static boolean isCompany() {
        // Compares the stored type with company's ordinal and also writes the result into
        // Workspace.isCompany.
        boolean isCompany = CpySharedPreferencesUtil.instance().getDefalutVersionType() == AppVersionType.company.ordinal() ? true : false;
        Workspace.isCompany = isCompany;
        return isCompany;
    }

    public static String getCompanyId() {
        // Also refreshes Workspace.WORKSPACE_USER.
        return AndroidApplication.getWorkSpaceId();
    }

    /**
     * 根据companyId来判断是公司和个人
     */
    public static boolean isCompany(String companyId) {
        // Any id other than the fixed shared id counts as a company, null included.
        return !"yunxun_999999999".equals(companyId);
    }



    public static void savaPersonInfo(String userName, String avatarId, String phone) {
        // Replaces the whole stored profile, dropping fields not passed here.
        UserProfileBean userProfile = new UserProfileBean();
        userProfile.setName(userName);
        userProfile.setAvatar(avatarId);
        userProfile.setPhone(phone);
        IMToken.init().setPersonInfoBean(userProfile);
    }

    public static void savaPersonMemberType(int memberType) {
        CpySharedPreferencesUtil.instance().setCompanyMemberType(memberType);
    }

    public static void savaPersonAvatar(String avatarId) {
        // Keeps the existing profile's other fields, or creates a new profile when none exists.
        UserProfileBean userProfile = IMToken.init().getPersonInfoBean();
        if (null == userProfile) {
            userProfile = new UserProfileBean();
            userProfile.setAvatar(avatarId);
        }
        userProfile.setAvatar(avatarId);
        IMToken.init().setPersonInfoBean(userProfile);
    }
}
