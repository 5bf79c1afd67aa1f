/*
 * Reads width, height, duration and first frame with MediaMetadataRetriever into a VideoInfoBean.
 * getLocalVideoInfo runs on the calling thread. getImageForVideo runs the same work on a
 * ThreadPoolUtil thread and posts the result to the main looper. Both share fill, and a source
 * that cannot be read leaves the bean's defaults instead of throwing.
 */
package com.bravivio.imui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Video facts (size, length, first frame) of a local or remote video.
 */
public class MediaUtils {

    /**
     * Fields stay 0 or null when the source cannot be read.
     */
    public static class VideoInfoBean {
        public int width;
        public int height;
        public int duration; //秒
        public Bitmap bitmap;
    }

    public interface OnLoadVideoImageListener {
        void onLoadImage(VideoInfoBean videoInfoBean);
    }

    public static VideoInfoBean getLocalVideoInfo(String path) {
        VideoInfoBean bean = new VideoInfoBean();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            fill(bean, retriever);
        } catch (Exception e) {
            // unreadable file: the bean stays without facts
        } finally {
            try {
                // Release sits in finally so the retriever is freed on every path, and its own
                // errors are ignored.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return bean;
    }

    private static void fill(VideoInfoBean bean, MediaMetadataRetriever retriever) {
        // A missing or non-numeric value parses to 0.
        bean.width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        bean.height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        // The duration is reported in milliseconds and cut to whole seconds, so 65432 becomes 65.
        bean.duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
        bean.bitmap = retriever.getFrameAtTime();
    }

    private static int parse(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Reads the facts of a video URL on a pool thread and hands them to the listener on the main
     * thread.
     */
    public static void getImageForVideo(Context context, final String url, final OnLoadVideoImageListener listener) {
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                final VideoInfoBean bean = new VideoInfoBean();
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    // http and https URLs use the header-map overload with no headers. Any other
                    // string, including a local path, uses the plain overload, and a null url
                    // fails into the catch.
                    if (url != null && url.startsWith("http")) {
                        retriever.setDataSource(url, new HashMap<String, String>());
                    } else {
                        retriever.setDataSource(url);
                    }
                    fill(bean, retriever);
                } catch (Exception e) {
                    // unreadable: the bean stays without facts
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
                // The listener is called on the main thread even when the bean is empty, so it
                // must handle zero sizes and a null bitmap.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) listener.onLoadImage(bean);
                    }
                });
            }
        });
    }
}
