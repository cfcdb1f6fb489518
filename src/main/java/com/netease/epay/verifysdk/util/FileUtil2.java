/*
 * File helpers for the SDK: locating a stored OCR license file in app-specific storage, hashing a
 * file's content, and checking or deleting paths. getSenseTimeLicensePath reads a stored file-name
 * prefix from shared preferences, builds the full path with getExternalFilePath, and returns the
 * path only if that file exists.
 */
package com.netease.epay.verifysdk.util;

import android.content.Context;
import android.text.TextUtils;

import com.netease.epay.brick.stface.util.SharedPreferenceUtil;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileUtil2 {
    public static String getSenseTimeLicensePath(Context context) {
        String licPath;
        String name = SharedPreferenceUtil.getString(context, "shared_st_ocr_lic_file_updatetime", "");
        if (!TextUtils.isEmpty(name)) {
            // The file name is the stored preference value, then '#', then "SenseTime_Ocr.lic",
            // placed inside the "senseTime2" folder.
            licPath = FileUtil2.getExternalFilePath(context, "senseTime2") + File.separator + name + "#" + "SenseTime_Ocr.lic";
        } else {
            licPath = null;
        }
        // A null or empty path counts as absent, so a missing preference and a missing file both
        // yield null.
        if (FileUtil2.isFileExists(licPath)) {
            return licPath;
        } else {
            return null;
        }
    }

    public static String getExternalFilePath(Context context, String fileDirName) {
        String result = null;
        // /Android/data/<application package>/files/ 目录，一般放一些长时间保存的数据
        File file = context.getApplicationContext().getExternalFilesDir(null);
        // When shared storage is unavailable, the method logs an error and falls back to the
        // internal files directory. It returns null only if both directories are null.
        if (file == null) {
            LogUtil2.error("FileUtil:getExternalFilePath:shared storage is not currently available");
            file = context.getApplicationContext().getFilesDir();
        }
        if (file != null) {
            result = file.getAbsolutePath() + File.separator + fileDirName;
        }
        return result;
    }

    public static String getFileMd5(File file) {
        if (file == null || !file.exists()) {
            // A null file, a missing file and an unreadable file all return "", so callers cannot
            // tell these cases apart.
            return "";
        }
        BufferedSource bufferedSource = null;
        try {
            Source source = Okio.source(file);
            bufferedSource = Okio.buffer(source);
            // Reads the whole file into memory before hashing; the result is 32 uppercase hex
            // characters.
            String result = bufferedSource.readByteString().md5().hex();
            return result.toUpperCase();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            // Runs whether or not the read threw. bufferedSource is still null if Okio.source
            // failed, and closeQuietly ignores null.
            closeQuietly(bufferedSource);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isFileExists(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only when the file existed and was deleted. An empty path or an absent file
     * gives false.
     */
    public static boolean deleteFile(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                return file.delete();
            }
        }
        return false;
    }
}
