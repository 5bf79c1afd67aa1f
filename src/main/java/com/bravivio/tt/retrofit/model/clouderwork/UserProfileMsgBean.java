/*
 * Wraps a single UserProfileBean; there is no setter, so it is null until filled from outside.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;

public class UserProfileMsgBean {
    private UserProfileBean profile;

    public UserProfileBean getProfile() {
        return profile;
    }
}
