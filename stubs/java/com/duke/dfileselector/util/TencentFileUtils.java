package com.duke.dfileselector.util;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for DFileSelector's TencentFileUtils: the files WeChat and QQ saved to the device's
 * shared storage (their download folders, old and new places), newest first.
 */
public final class TencentFileUtils {

    private static final String[] WECHAT_DIRS = {
            "Android/data/com.tencent.mm/MicroMsg/Download",
            "tencent/MicroMsg/Download",
            "Download/WeiXin",
    };
    private static final String[] QQ_DIRS = {
            "Android/data/com.tencent.mobileqq/Tencent/QQfile_recv",
            "tencent/QQfile_recv",
            "Tencent/QQfile_recv",
            "Download/QQ",
    };

    private TencentFileUtils() {
    }

    public static List<File> getWechatListFiles() {
        return filesIn(WECHAT_DIRS);
    }

    public static List<File> getQQListFiles() {
        return filesIn(QQ_DIRS);
    }

    private static List<File> filesIn(String[] dirs) {
        List<File> files = new ArrayList<>();
        File root = Environment.getExternalStorageDirectory();
        for (String dir : dirs) {
            collect(new File(root, dir), files);
        }
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return files;
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, out);
            } else if (!child.isHidden() && child.length() > 0) {
                out.add(child);
            }
        }
    }
}
