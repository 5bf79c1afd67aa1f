package com.lucksiege.picture_selector;

/**
 * Stand-in for PictureSelector's PictureMimeType: the kinds of media a loader reads.
 */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
