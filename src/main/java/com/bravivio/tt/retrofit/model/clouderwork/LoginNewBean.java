/*
 * Wraps a response of code, message and content, where the content groups a company list, a token
 * holder and user details. Callers reach the token through
 * getContent().getTokenInfo().getTokenValue(), so a null anywhere on that path ends in a
 * NullPointerException.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import java.util.List;

public class LoginNewBean {
    private int code;
    private ContentDTO content;
    private String message;

    public int getCode() {
        return code;
    }

    public ContentDTO getContent() {
        return content;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Each of the three parts is null unless it is filled from outside this class.
     */
    public static class ContentDTO {
        private List<ContentDTO.CompanyInfosDTO> companyInfos;
        private ContentDTO.TokenInfoDTO tokenInfo;
        private ContentDTO.UserInfoDTO userInfo;

        public List<ContentDTO.CompanyInfosDTO> getCompanyInfos() {
            return companyInfos;
        }

        public ContentDTO.TokenInfoDTO getTokenInfo() {
            return tokenInfo;
        }

        public ContentDTO.UserInfoDTO getUserInfo() {
            return userInfo;
        }

        /**
         * Only a setter is declared here; no method in this class reads select back.
         */
        public static class CompanyInfosDTO {
            private boolean select;

            public void setSelect(boolean select) {
                this.select = select;
            }
        }


        public static class TokenInfoDTO {
            private String tokenValue;

            public String getTokenValue() {
                return tokenValue;
            }
        }


        /**
         * These user fields are read-only; id is an int and reads 0 when absent, while the strings
         * read null.
         */
        public static class UserInfoDTO {
            private String companyId;
            private int id;
            private String userName;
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
