/*
 * Holds a list of content entries, each exposing just an app title string.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import java.util.List;

public class PayAppsBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String appTitle;

        public String getAppTitle() {
            return appTitle;
        }
    }

}
