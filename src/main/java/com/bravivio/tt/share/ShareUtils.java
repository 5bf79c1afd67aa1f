/*
 * Shares one file through a chooser: the file is turned into a content Uri by the app's
 * FileProvider authority, with a plain file Uri used only below Android N, and an ACTION_SEND
 * intent is typed from the extension and granted read access.
 */
package com.bravivio.tt.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands a local file to the system share sheet, typed by its file extension.
 */
public class ShareUtils {

    public static void systemShare(Context context, File file) {
        // A null or missing file opens nothing.
        if (file == null || !file.exists()) {
            return;
        }
        Uri uri;
        try {
            // getUriForFile throws IllegalArgumentException when the file lies outside the
            // provider's configured paths; from Android N on, a file Uri given to another app
            // throws, so the share is dropped instead.
            uri = FileProvider.getUriForFile(context, "com.bravivio.im.utils.provider.MyFileProvider", file);
        } catch (IllegalArgumentException e) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return;
            }
            uri = Uri.fromFile(file);
        }
        String name = file.getName();
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type != null ? type : "*/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, name);
        // NEW_TASK lets the chooser start from a context that is not an Activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
