/*
 * Builds the photo picker's album list off the main thread and hands it back on the UI thread.
 * loadAllMedia runs query on the ThreadPoolUtil pool, then posts the result to the listener
 * through the activity. query turns type into a media store selection and walks the cursor once.
 * Each kept item goes into the catch-all album and into the album named after its parent
 * directory, so the same LocalMedia instance sits in two lists.
 */
package com.bravivio.im.utils.localmedia;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;

import com.bravivio.imui.utils.ThreadPoolUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's pictures and/or videos (PictureMimeType) from the media store, newest first,
 * off the main thread. The result always starts with the album of everything ("所有照片"), followed
 * by one album per folder; GIFs only when isGif, videos only within [videoMinS, videoMaxS] seconds
 * when videoMaxS is above 0.
 */
public class LocalMediaLoader {
    private final Activity activity;
    /**
     * Compared against PictureMimeType.ofImage and ofVideo; any other value, ofAll included, takes
     * the combined image-and-video selection.
     */
    private final int type;
    private final boolean isGif;
    /**
     * A value of 0 or below turns the duration filter off, and then videoMinS is ignored as well.
     */
    private final long videoMaxS;
    private final long videoMinS;

    public LocalMediaLoader(Activity activity, int type, boolean isGif, long videoMaxS, long videoMinS) {
        this.activity = activity;
        this.type = type;
        this.isGif = isGif;
        this.videoMaxS = videoMaxS;
        this.videoMinS = videoMinS;
    }

    /**
     * The listener runs on the UI thread, so it may touch views; if query throws on the worker
     * thread, the listener is never called.
     */
    public void loadAllMedia(final LocalMediaLoadListener listener) {
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                final List<LocalMediaFolder> folders = query();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.loadComplete(folders);
                    }
                });
            }
        });
    }

    private List<LocalMediaFolder> query() {
        // Only ofVideo gets the video name for the catch-all album; ofAll and ofImage both get the
        // photo name.
        LocalMediaFolder all = new LocalMediaFolder(type == PictureMimeType.ofVideo() ? "所有视频" : "所有照片");
        // LinkedHashMap keeps albums in the order their first row was met; rows come newest first,
        // so albums follow the date of their newest item.
        Map<String, LocalMediaFolder> byFolder = new LinkedHashMap<>();
        String selection;
        if (type == PictureMimeType.ofImage()) {
            selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        } else if (type == PictureMimeType.ofVideo()) {
            selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        } else {
            selection = MediaStore.Files.FileColumns.MEDIA_TYPE + " IN (" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                    + "," + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + ")";
        }
        // The loop reads these columns by position: 0 is the path, 1 the MIME type, 2 the
        // duration.
        String[] projection = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Video.Media.DURATION};
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, selection, null,
                    MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
            // A null cursor ends the loop at once, so the result is only the empty catch-all
            // album.
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                String mimeType = cursor.getString(1);
                if (path == null || mimeType == null || (!isGif && mimeType.equals("image/gif"))) {
                    continue;
                }
                if (PictureMimeType.isVideo(mimeType) && videoMaxS > 0) {
                    // Duration is in milliseconds and integer division truncates: 59,999 ms counts
                    // as 59 s, so with videoMinS 60 that clip is skipped.
                    long seconds = cursor.getLong(2) / 1000;
                    if (seconds < videoMinS || seconds > videoMaxS) {
                        continue;
                    }
                }
                LocalMedia media = new LocalMedia(path, mimeType);
                all.getImages().add(media);
                File parent = new File(path).getParentFile();
                // A path with no parent directory is put into an album whose name is empty.
                String folderName = parent == null ? "" : parent.getName();
                LocalMediaFolder folder = byFolder.get(folderName);
                if (folder == null) {
                    folder = new LocalMediaFolder(folderName);
                    byFolder.put(folderName, folder);
                }
                folder.getImages().add(media);
            }
        } finally {
            // Closed in finally so the cursor is released even when reading a row throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        List<LocalMediaFolder> folders = new ArrayList<>();
        // The catch-all album is added first, ahead of the per-folder albums, so it is always
        // index 0.
        folders.add(all);
        folders.addAll(byFolder.values());
        return folders;
    }

    public interface LocalMediaLoadListener {
        void loadComplete(List<LocalMediaFolder> folders);
    }
}
