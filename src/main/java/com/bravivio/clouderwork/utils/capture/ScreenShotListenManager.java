/*
 * Callers use newInstance, then setListener, then startListen, and call stopListen when done.
 * startListen puts a content observer on the external images table, and each change it sees runs
 * checkLatestImage, which reads only the newest row by date added. lastPath is shared between
 * checks, so repeated notifications about the same newest image reach the listener only once.
 */
package com.bravivio.clouderwork.utils.capture;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * Watches the media store for new screenshots: an image added in the last 10 seconds whose path
 * contains "screenshot" is reported once through OnScreenShotListener.onShot.
 */
public class ScreenShotListenManager {
    /**
     * This limit is compared with DATE_ADDED, which the media store keeps in seconds, so
     * currentTimeMillis is divided by 1000 below.
     */
    private static final long MAX_AGE_SECONDS = 10;
    private final Context context;
    private OnScreenShotListener listener;
    private ContentObserver observer;
    private String lastPath;

    private ScreenShotListenManager(Context context) {
        this.context = context;
    }

    public static ScreenShotListenManager newInstance(Context context) {
        return new ScreenShotListenManager(context);
    }

    public ScreenShotListenManager setListener(OnScreenShotListener listener) {
        this.listener = listener;
        return this;
    }

    public void startListen() {
        if (observer != null) {
            return;
        }
        // Because the handler uses the main looper, onChange, the query and onShot all run on the
        // main thread.
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                checkLatestImage();
            }
        };
        // Passing true also reports changes to individual image URIs below the table URI.
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void stopListen() {
        if (observer != null) {
            context.getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }
    }

    private void checkLatestImage() {
        String[] columns = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED};
        // Sorting by DATE_ADDED descending makes the first row the newest image, and
        // try-with-resources closes the cursor.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            long added = cursor.getLong(1);
            // For example, a screenshot added 12 seconds ago is skipped because 12 exceeds 10.
            if (path == null || path.equals(lastPath) || !path.toLowerCase().contains("screenshot")
                    || System.currentTimeMillis() / 1000 - added > MAX_AGE_SECONDS) {
                return;
            }
            lastPath = path;
            if (listener != null) {
                listener.onShot(path);
            }
        } catch (SecurityException ignored) {
            // Without storage permission screenshots cannot be seen.
        }
    }

    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }
}
