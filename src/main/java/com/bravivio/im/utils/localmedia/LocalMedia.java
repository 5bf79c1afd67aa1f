package com.bravivio.im.utils.localmedia;

import java.io.Serializable;

/**
 * One picture or video on the device: its file path and MIME type (e.g. "image/jpeg").
 */
public class LocalMedia implements Serializable {
    private final String path;
    private final String pictureType;

    public LocalMedia(String path, String pictureType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public String getPictureType() {
        return pictureType;
    }
}
