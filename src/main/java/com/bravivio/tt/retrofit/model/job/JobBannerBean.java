/*
 * Wraps a list of banners, each pairing a link string with a path string. Both fields are
 * read-only.
 */
package com.bravivio.tt.retrofit.model.job;

import java.util.List;

public class JobBannerBean {
    private List<BannersBean> banners;

    public List<BannersBean> getBanners() {
        return banners;
    }

    public static class BannersBean {
        private String link;
        private String path;

        public String getLink() {
            return link;
        }

        public String getPath() {
            return path;
        }
    }

}
