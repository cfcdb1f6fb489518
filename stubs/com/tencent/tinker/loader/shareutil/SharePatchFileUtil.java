// Stand-in for Tinker's patch file helpers that the app calls (Tinker, the hot-patch host, is not rebuilt).
package com.tencent.tinker.loader.shareutil;

import java.io.File;
import java.util.zip.ZipFile;

public class SharePatchFileUtil {
    public static long getFileOrDirectorySize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileOrDirectorySize(child);
            }
        }
        return size;
    }

    public static void closeZip(ZipFile zipFile) {
        if (zipFile == null) {
            return;
        }
        try {
            zipFile.close();
        } catch (Exception ignored) {
        }
    }
}
