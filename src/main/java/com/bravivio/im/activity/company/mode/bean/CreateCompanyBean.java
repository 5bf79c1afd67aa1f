package com.bravivio.im.activity.company.mode.bean;

/**
 * Reply to creating a company: the new company's uuid.
 */
public class CreateCompanyBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String uuid;

        public String getUuid() {
            return uuid;
        }
    }
}
