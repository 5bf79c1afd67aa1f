/*
 * Holds a list of BannersBean entries, each pairing an image string with a link string. The list
 * and both strings are null until set.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import java.util.List;

public class BannerBean {
    private List<BannersBean> banners;

    public List<BannersBean> getBanners() {
        return banners;
    }

    public static class BannersBean {
        private String image;
        private String link;

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }
    }

}
