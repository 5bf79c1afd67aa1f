/*
 * Lists companies with a status code; each entry has an id, logo, name, an int isGroup and a
 * select flag.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class CompanyListBean {
    private int code;
    private List<ContentDTO> content;

    public int getCode() {
        return code;
    }

    public List<ContentDTO> getContent() {
        return content;
    }

    public static class ContentDTO {
        private String companyId;
        private String companyLogo;
        private String companyName;
        private int isGroup;
        /**
         * The only mutable field: it defaults to false and this class changes it only through
         * setSelect, so callers can mark entries in place on the shared list.
         */
        private boolean select;

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getIsGroup() {
            return isGroup;
        }

        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

}
