package com.bravivio.im.activity.company.mode.bean;

/**
 * Recruiting-side user info; error_code 30001/30002 means the company has not authorised recruiting.
 */
public class HuangDouUserInfoBean {
    private int error_code;
    private UserBean user;

    public int getError_code() {
        return error_code;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private int completeness;

        public int getCompleteness() {
            return completeness;
        }
    }
}
