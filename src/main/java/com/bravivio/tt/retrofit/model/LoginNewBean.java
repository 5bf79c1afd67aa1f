/*
 * Holds a log-in reply: an int code and a message, plus content with tokenInfo.tokenValue and
 * userInfo (companyId, id, userName, userPhone). Reaching the token takes
 * getContent().getTokenInfo().getTokenValue(). Any level stays null when the reply omits it, so
 * each step needs a null check before the next call.
 */
package com.bravivio.tt.retrofit.model;

public class LoginNewBean {
    private int code;
    private ContentBean content;
    private String message;

    public int getCode() {
        return code;
    }

    public ContentBean getContent() {
        return content;
    }

    public String getMessage() {
        return message;
    }

    public static class ContentBean {
        private ContentBean.TokenInfoBean tokenInfo;
        private ContentBean.UserInfoBean userInfo;

        public ContentBean.TokenInfoBean getTokenInfo() {
            return tokenInfo;
        }

        public ContentBean.UserInfoBean getUserInfo() {
            return userInfo;
        }

        public static class TokenInfoBean {
            private String tokenValue;

            public String getTokenValue() {
                return tokenValue;
            }
        }


        public static class UserInfoBean {
            /**
             * companyId is a String while id is an int. The two are independent and are not
             * converted into each other here.
             */
            private String companyId;
            private int id;
            private String userName;
            /**
             * Phone and name are strings taken as given. Nothing here validates their format.
             */
            private String userPhone;

            public String getCompanyId() {
                return companyId;
            }

            public int getId() {
                return id;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserPhone() {
                return userPhone;
            }
        }

    }

}
