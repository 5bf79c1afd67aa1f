package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for Umeng's UMImage: an image to share, with its thumbnail, title and description.
 */
public class UMImage {

    private final byte[] data;
    private UMImage thumb;
    private String title;
    private String description;

    public UMImage(Context context, byte[] data) {
        this.data = data;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
