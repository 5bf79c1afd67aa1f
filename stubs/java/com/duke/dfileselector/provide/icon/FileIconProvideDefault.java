package com.duke.dfileselector.provide.icon;

import android.content.Context;

import com.duke.dfileselector.util.FileUtils;

import java.io.File;

/**
 * Stand-in for DFileSelector's FileIconProvideDefault: a folder icon for folders, else the
 * dfileselector_file_type_* drawable (stubs/res/drawable) of the file's kind by suffix.
 */
public class FileIconProvideDefault implements FileIconProvide {

    private static final String[][] KINDS = {
            {"png", "png", "jpg", "jpeg", "gif", "bmp", "webp"},
            {"mp4", "mp4", "3gp", "avi", "mkv", "mov", "wmv", "flv", "rmvb"},
            {"mp3", "mp3", "wav", "amr", "aac", "m4a", "flac", "ogg"},
            {"doc", "doc", "docx", "wps"},
            {"xls", "xls", "xlsx", "csv"},
            {"ppt", "ppt", "pptx"},
            {"pdf", "pdf"},
            {"txt", "txt", "log", "xml", "json"},
            {"zip", "zip", "rar", "7z", "tar", "gz"},
            {"apk", "apk"},
    };

    @Override
    public int getFileDrawableResId(Context context, File file) {
        String name = "dfileselector_file_type_unknown";
        if (file != null && file.isDirectory()) {
            name = "dfileselector_icon_folder";
        } else {
            String suffix = FileUtils.getFileSuffixWithOutPoint(file);
            for (String[] kind : KINDS) {
                for (int i = 1; i < kind.length; i++) {
                    if (kind[i].equals(suffix)) {
                        name = "dfileselector_file_type_" + kind[0];
                    }
                }
            }
        }
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
