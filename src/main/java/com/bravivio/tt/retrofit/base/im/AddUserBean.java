/*
 * Holds an add-user response: an int error_code, a msg string and a DataBean whose users field is
 * a single String.
 */
package com.bravivio.tt.retrofit.base.im;

public class AddUserBean {
    private DataBean data;
    private int error_code;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public int getError_code() {
        return error_code;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        /**
         * users is typed String, not UsersBean, so the empty nested UsersBean holds none of this
         * data.
         */
        private String users;

        public String getUsers() {
            return users;
        }

        /**
         * Declares no members.
         */
        public static class UsersBean {
        }

    }

}
