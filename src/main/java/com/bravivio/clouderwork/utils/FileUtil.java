package com.bravivio.clouderwork.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Saving bitmaps into the app's image folder and small file helpers.
 */
public class FileUtil {

    /**
     * Saves bitmap as JPEG at the given quality under fileName in CommonUtil.getImageSavePath();
     * returns the file path, or null when it could not be written.
     */
    public static String savaBitMapToFile(String fileName, Bitmap bitmap, int quality) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(CommonUtil.getImageSavePath(), fileName.contains(".") ? fileName : fileName + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(fileName.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * savaBitMapToFile, then frees the bitmap when recycle is set.
     */
    public static String savaBitMapToFile(String fileName, Bitmap bitmap, int quality, boolean recycle) {
        String path = savaBitMapToFile(fileName, bitmap, quality);
        if (recycle && bitmap != null) {
            bitmap.recycle();
        }
        return path;
    }

    /** Same as savaBitMapToFile at full quality. */
    public static String savaBitmapToFile(String fileName, Bitmap bitmap) {
        return savaBitMapToFile(fileName, bitmap, 100);
    }

    /** Same as savaBitmapToFile. */
    public static String savaBitMapToFile(String fileName, Bitmap bitmap) {
        return savaBitmapToFile(fileName, bitmap);
    }

    /**
     * Writes bitmap to path as JPEG of at most maxKb kilobytes (the quality is lowered in steps),
     * turned by degree first; recycle frees the bitmap afterwards.
     */
    public static void saveBitMapToFile(Bitmap bitmap, int maxKb, int degree, String path, boolean recycle) {
        if (bitmap == null || TextUtils.isEmpty(path)) {
            return;
        }
        Bitmap source = bitmap;
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            source = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 100;
        source.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() / 1024 > maxKb && quality > 10) {
            quality -= 10;
            bytes.reset();
            source.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bytes.writeTo(out);
        } catch (IOException ignored) {
        }
        if (recycle) {
            if (source != bitmap) {
                source.recycle();
            }
            bitmap.recycle();
        }
    }

    /** Reads the picture behind uri, scaled down to at most about 1280 pixels on its long side. */
    public static Bitmap getBitmapFormUri(Context context, Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (longSide / options.inSampleSize > 1280) {
            options.inSampleSize *= 2;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /** Extension of a file name without the dot: "a/b.png" gives "png"; "" when there is none. */
    public static String getFormatName(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        int slash = fileName.lastIndexOf('/');
        return dot > slash && dot < fileName.length() - 1 ? fileName.substring(dot + 1) : "";
    }

    /** Last change of file in format, "yyyy-MM-dd" when format is null. */
    public static String getFileLastModifiedTime(File file, String format) {
        return new SimpleDateFormat(TextUtils.isEmpty(format) ? "yyyy-MM-dd" : format, Locale.CHINA)
                .format(new Date(file.lastModified()));
    }

    /** Deletes the files under dir last changed before time (milliseconds). */
    public static void deleteHistoryFiles(File dir, long time) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteHistoryFiles(file, time);
            } else if (file.lastModified() < time) {
                file.delete();
            }
        }
    }
}
