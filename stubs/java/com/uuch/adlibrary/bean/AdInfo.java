package com.uuch.adlibrary.bean;

import java.io.Serializable;

/**
 * Stand-in for AdDialog's AdInfo (com.uuch.adlibrary): one popup ad, its id, the image shown and
 * the address it links to.
 */
public class AdInfo implements Serializable {

    private String adId;
    private String activityImg;
    private String url;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getActivityImg() {
        return activityImg;
    }

    public void setActivityImg(String activityImg) {
        this.activityImg = activityImg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
