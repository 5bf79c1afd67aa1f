package com.bravivio.clouderwork.utils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * File sizes as texts: "1.50MB".
 */
public class FileSizeUtil {

    /** Size of a file, or of everything in a folder, as text; "0B" when it does not exist. */
    public static String getAutoFileOrFilesSize(String filePath) {
        return FormetFileSize(getSize(new File(filePath)));
    }

    private static long getSize(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    /** Two decimals in the largest fitting unit: 1536 gives "1.50KB". */
    public static String FormetFileSize(long size) {
        DecimalFormat format = new DecimalFormat("#.00");
        if (size <= 0) {
            return "0B";
        } else if (size < 1024) {
            return size + "B";
        } else if (size < 1048576) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1073741824) {
            return format.format(size / 1048576.0) + "MB";
        }
        return format.format(size / 1073741824.0) + "GB";
    }

    /** Whole units, for limits: 4294967296 gives "4G". */
    public static String FormetFileSizeLong(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1048576) {
            return size / 1024 + "K";
        } else if (size < 1073741824) {
            return size / 1048576 + "M";
        }
        return size / 1073741824 + "G";
    }
}
