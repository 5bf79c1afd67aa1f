package com.bravivio.imui.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

public class PicUtils {

    /**
     * Returns a path to send the picture from: the path itself for JPEG, PNG and GIF files (or
     * anything that cannot be decoded), otherwise a JPEG copy written next to the cache.
     */
    public static String checkPicFormat(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        String type = options.outMimeType;
        if (type == null || "image/jpeg".equals(type) || "image/png".equals(type) || "image/gif".equals(type)) {
            return path;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        File out = new File(new File(path).getParentFile(), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return path;
        } finally {
            bitmap.recycle();
        }
    }
}
