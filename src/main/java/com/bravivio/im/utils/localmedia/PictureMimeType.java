package com.bravivio.im.utils.localmedia;

/**
 * Which media the photo picker lists (all, images, videos) and how a media's MIME type is told.
 */
public class PictureMimeType {

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static boolean isVideo(String pictureType) {
        return pictureType != null && pictureType.startsWith("video");
    }
}
