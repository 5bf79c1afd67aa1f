package com.duke.dfileselector.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Stand-in for DFileSelector's CallOtherOpenFileUtils: opens a file in another app with a VIEW
 * intent of the file's MIME type, through the FileProvider of the given authority (a file://
 * URI when no such provider is declared). Tells the user when no app can open it.
 */
public final class CallOtherOpenFileUtils {

    private CallOtherOpenFileUtils() {
    }

    public static void openFile(Context context, String filePath, String authority) {
        File file = new File(filePath);
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, authority, file);
        } catch (IllegalArgumentException e) {
            uri = Uri.fromFile(file);
        }
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileSuffixWithOutPoint(file));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mime == null ? "*/*" : mime);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
