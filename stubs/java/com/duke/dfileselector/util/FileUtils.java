package com.duke.dfileselector.util;

import java.io.File;
import java.util.Locale;

/**
 * Stand-in for DFileSelector's FileUtils: the file name's suffix.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The suffix after the last dot, in lower case and without the dot ("a.JPG" gives "jpg"); ""
     * when the name has none.
     */
    public static String getFileSuffixWithOutPoint(File file) {
        if (file == null) {
            return "";
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) {
            return "";
        }
        return name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}
