package com.bravivio.im.activity.company.mode.bean;

/**
 * Certification state of a company; checkStatus 2 means certified.
 */
public class CompanyIsRenZhengBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private int checkStatus;

        public int getCheckStatus() {
            return checkStatus;
        }
    }
}
