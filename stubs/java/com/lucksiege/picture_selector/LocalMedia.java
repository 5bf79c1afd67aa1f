package com.lucksiege.picture_selector;

import java.io.Serializable;

/**
 * Stand-in for PictureSelector's LocalMedia: one picture or video on the device, by its path.
 */
public class LocalMedia implements Serializable {

    private String path;

    public LocalMedia() {
    }

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
