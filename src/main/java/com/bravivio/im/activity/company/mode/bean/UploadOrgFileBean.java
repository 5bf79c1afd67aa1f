package com.bravivio.im.activity.company.mode.bean;

/**
 * Reply to an uploaded organisation file: its uuid and the (signed) URL to view it.
 */
public class UploadOrgFileBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String uuid;
        private String objUrl;

        public String getUuid() {
            return uuid;
        }

        public String getObjUrl() {
            return objUrl;
        }
    }
}
