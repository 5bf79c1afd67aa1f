/*
 * Helpers that classify files by suffix and handle local files for messages. Suffixes are matched
 * lowercase against fixed lists for image, video, audio and previewable documents. Anything
 * unmatched counts as a generic file. Other helpers size pictures for display, compress a bitmap
 * to JPEG under 500 KB, copy a picture into MediaStore and write text to a cache file. A context
 * comes from fileUtilsInit or, failing that, from the utilcode application.
 */
package com.bravivio.imui.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * File kinds, sizes and local file work for messages and uploads. Suffixes are returned without
 * the dot.
 */
public class FileUtils {
    /**
     * An application context, so the static field outlives no activity.
     */
    private static Context sContext;

    /**
     * The lists hold lowercase suffixes without dots, so callers lowercase and strip the dot
     * before lookup.
     */
    private static final List<String> IMAGE = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic");
    private static final List<String> VIDEO = Arrays.asList("mp4", "3gp", "mov", "avi", "mkv", "wmv", "flv", "rmvb", "m4v");
    private static final List<String> AUDIO = Arrays.asList("mp3", "amr", "wav", "aac", "m4a", "ogg", "flac");
    /** Documents the app can preview itself. */
    private static final List<String> OPENABLE = Arrays.asList("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt");

    /**
     * Kind of a file; value() is the section type sent in messages (image, video, file) or audio.
     */
    public enum FileEnumType {
        image("image"),
        video("video"),
        audio("audio"),
        /**
         * value() is the lowercase name of each constant.
         */
        file("file");

        private final String value;

        FileEnumType(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }
    }

    public static void fileUtilsInit(Context context) {
        sContext = context.getApplicationContext();
    }

    private static Context context() {
        if (sContext == null) {
            sContext = com.blankj.utilcode.util.Utils.getApp();
        }
        return sContext;
    }

    /**
     * Only the part after the last slash is searched. "/a/b.tar.gz" gives "gz", while
     * "/dir.v2/readme" and "name." give "".
     */
    public static String getFileSuffix(String fileName) {
        if (TextUtils.isEmpty(fileName)) return "";
        int slash = fileName.lastIndexOf('/');
        String name = slash >= 0 ? fileName.substring(slash + 1) : fileName;
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) return "";
        return name.substring(dot + 1);
    }

    public static FileEnumType getFileTypeBySuffix(String suffix) {
        // null becomes "", which matches no list. ".PNG" becomes "png", an image.
        String s = suffix == null ? "" : suffix.toLowerCase(Locale.ROOT);
        if (s.startsWith(".")) s = s.substring(1);
        if (IMAGE.contains(s)) return FileEnumType.image;
        if (VIDEO.contains(s)) return FileEnumType.video;
        if (AUDIO.contains(s)) return FileEnumType.audio;
        // Every suffix missing from the three lists, including "", is a plain file.
        return FileEnumType.file;
    }

    public static FileEnumType getFileEnumType(String fileName) {
        return getFileTypeBySuffix(getFileSuffix(fileName));
    }

    /**
     * Icon for a file in lists: the generic file icon of the app's resources.
     */
    public static String getFileIconUrl(String fileName) {
        Context context = context();
        int id = context.getResources().getIdentifier("file_default", "drawable", context.getPackageName());
        // Builds an android.resource URI from the package name and the numeric resource id.
        return "android.resource://" + context.getPackageName() + "/" + id;
    }

    public static boolean checkImg(String path) {
        return getFileEnumType(path) == FileEnumType.image;
    }

    public static boolean checkPdf(String path) {
        // The comparison ignores case, so "A.PDF" counts.
        return "pdf".equalsIgnoreCase(getFileSuffix(path));
    }

    /**
     * True for documents the app previews itself (PDF, Office files, text).
     */
    public static boolean getOpenFileMIMEType(String fileName) {
        // A name without a suffix gives "", which is not in OPENABLE, so the result is false.
        return OPENABLE.contains(getFileSuffix(fileName).toLowerCase(Locale.ROOT));
    }

    public static String getMIMEType(String path) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileSuffix(path).toLowerCase(Locale.ROOT));
        return type == null ? "*/*" : type;
    }

    public static long getFileSize(String path) {
        if (TextUtils.isEmpty(path)) return 0;
        File file = new File(path);
        // A missing file or empty path gives 0, the same as an empty file.
        return file.exists() ? file.length() : 0;
    }

    public static long getFileSize(String path, FileEnumType type) {
        return getFileSize(path);
    }

    /**
     * Display size of a picture: the longer side scaled to at most 150dp and the shorter to at
     * least 60dp, keeping the ratio. Keys "w" and "h", in pixels.
     */
    public static Map<String, Integer> getScaleWAndH(int height, int width) {
        // System resources are used, so no context is needed. The parameters are height first,
        // then width.
        float density = Resources.getSystem().getDisplayMetrics().density;
        int max = (int) (150 * density);
        int min = (int) (60 * density);
        int w = width;
        int h = height;
        // Unknown or non-positive sizes show as a max-by-max square.
        if (w <= 0 || h <= 0) {
            w = max;
            h = max;
        } else {
            // Example at density 2 (max 300, min 120): width 1000 and height 500 give scale 0.3
            // and 300x150. Small pictures keep scale 1. Each side is then raised to min on its
            // own.
            float scale = Math.min(1f, (float) max / Math.max(w, h));
            w = Math.round(w * scale);
            h = Math.round(h * scale);
            w = Math.max(w, min);
            h = Math.max(h, min);
        }
        Map<String, Integer> map = new HashMap<>();
        map.put("w", w);
        map.put("h", h);
        return map;
    }

    /**
     * Writes the bitmap as JPEG into file, lowering the quality until it is under 500 KB.
     */
    public static void compressImage(Bitmap bitmap, File file) {
        if (bitmap == null || file == null) return;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality steps 90, 80 and so on down to 10. It stops there even if the output is still
        // above 500 KB, so there are at most nine encodes.
        while (baos.size() > 500 * 1024 && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            baos.writeTo(fos);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed write removes the partial file.
            file.delete();
        }
    }

    /**
     * Copies a picture into the system gallery.
     */
    public static void syncPicToSystemAlbum(Context context, String path) {
        if (TextUtils.isEmpty(path)) return;
        File file = new File(path);
        if (!file.exists()) return;
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Images.Media.MIME_TYPE, getMIMEType(path));
            // The new gallery entry is named after the file and typed from its suffix.
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try (OutputStream out = context.getContentResolver().openOutputStream(uri);
                     InputStream in = new FileInputStream(file)) {
                    byte[] buf = new byte[8192];
                    int n;
                    // A null output stream skips the copy but leaves the inserted entry.
                    while (out != null && (n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                }
            }
            // The scan broadcast is sent for the original path even when the insert returned null.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (Exception e) {
            // Failures are only logged, and callers are not told.
            e.printStackTrace();
        }
    }

    /**
     * Writes a long text into a new .txt file in the cache and returns its path ("" on failure),
     * so it can be sent as a file.
     */
    public static String writeToFile(String text) {
        File dir = new File(context().getCacheDir(), "text");
        if (!dir.exists()) dir.mkdirs();
        // The name is the current time in milliseconds under cache/text.
        File file = new File(dir, System.currentTimeMillis() + ".txt");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // Any failure, including a null text, lands in the catch and returns "".
            fos.write(text.getBytes("UTF-8"));
            return file.getAbsolutePath();
        } catch (Exception e) {
            return "";
        }
    }
}
