package com.lucksiege.picture_selector;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for PictureSelector's LocalMediaLoader: reads the device's pictures (and/or videos,
 * by type) from MediaStore on a worker thread, newest first, and reports on the main thread the
 * folder of all media followed by one folder per album. GIFs are left out unless asked for;
 * videos must last between videoMinS and videoMaxS seconds when those are set (0 = no bound).
 */
public class LocalMediaLoader {

    public interface LocalMediaLoadListener {
        void loadComplete(List<LocalMediaFolder> folders);
    }

    private final Activity activity;
    private final int type;
    private final boolean isGif;
    private final long videoMaxS;
    private final long videoMinS;

    public LocalMediaLoader(Activity activity, int type, boolean isGif, long videoMaxS, long videoMinS) {
        this.activity = activity;
        this.type = type;
        this.isGif = isGif;
        this.videoMaxS = videoMaxS;
        this.videoMinS = videoMinS;
    }

    public void loadAllMedia(final LocalMediaLoadListener listener) {
        new Thread(() -> {
            final List<LocalMediaFolder> folders = load();
            activity.runOnUiThread(() -> listener.loadComplete(folders));
        }, "media-loader").start();
    }

    private List<LocalMediaFolder> load() {
        LocalMediaFolder all = new LocalMediaFolder();
        Map<String, LocalMediaFolder> albums = new LinkedHashMap<>();
        List<LocalMedia> media = new ArrayList<>();
        if (type != PictureMimeType.ofVideo()) {
            query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, media, albums);
        }
        if (type != PictureMimeType.ofImage()) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, media, albums);
        }
        all.getImages().addAll(media);
        List<LocalMediaFolder> folders = new ArrayList<>();
        if (!media.isEmpty()) {
            folders.add(all);
            folders.addAll(albums.values());
        }
        return folders;
    }

    private void query(Uri uri, boolean video, List<LocalMedia> out, Map<String, LocalMediaFolder> albums) {
        ContentResolver resolver = activity.getContentResolver();
        String[] projection = video
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME};
        try (Cursor cursor = resolver.query(uri, projection, MediaStore.MediaColumns.SIZE + " > 0", null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                String mime = cursor.getString(1);
                String bucket = cursor.getString(2);
                long duration = video ? cursor.getLong(3) : 0;
                if (path == null || (!isGif && "image/gif".equals(mime))) {
                    continue;
                }
                if (video && ((videoMaxS > 0 && duration > videoMaxS * 1000) || (videoMinS > 0 && duration < videoMinS * 1000))) {
                    continue;
                }
                LocalMedia item = new LocalMedia(path);
                out.add(item);
                String name = bucket == null ? "" : bucket;
                LocalMediaFolder folder = albums.get(name);
                if (folder == null) {
                    // The bucket name only keys the map and is not stored on the folder, unlike
                    // PictureSelector, whose folders carry their name.
                    folder = new LocalMediaFolder();
                    albums.put(name, folder);
                }
                folder.getImages().add(item);
            }
        }
    }
}
