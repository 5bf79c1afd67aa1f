/*
 * Carries an error_code, a msg and one user profile; an unset error_code reads 0.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;

public class TeamInviteMemberBean {
    private int error_code;
    private String msg;
    /**
     * Null whenever no user was assigned.
     */
    private UserProfileBean user;

    public int getError_code() {
        return error_code;
    }

    public String getMsg() {
        return msg;
    }

    public UserProfileBean getUser() {
        return user;
    }
}
