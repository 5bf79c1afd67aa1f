/*
 * Wraps a content object that holds a corp id and a corp secret as strings; read-only, and content
 * may be null.
 */
package com.bravivio.tt.retrofit.model.exmail;

public class ExMailCorpInfo {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String corpId;
        private String corpSecret;

        public String getCorpId() {
            return corpId;
        }

        public String getCorpSecret() {
            return corpSecret;
        }
    }

}
