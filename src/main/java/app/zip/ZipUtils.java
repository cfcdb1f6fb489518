/*
 * Extracts a zip archive into a directory with zip4j, optionally with a password, and returns
 * whether extraction finished.
 */
package app.zip;

import android.text.TextUtils;

import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;

import java.io.File;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

public class ZipUtils {
    /**
     * zip文件解压缩
     *
     * @param zipFile  zip压缩文件
     * @param destDir  解压缩目录
     * @param password 密码，没有密码传null
     */
    public static boolean unzip(File zipFile, String destDir, String password) {
        try {
            // A null file or an empty destination fails before the disk is touched.
            if (zipFile == null || TextUtils.isEmpty(destDir)) {
                return false;
            }
            ZipFile zFile = new ZipFile(zipFile);
            // Entry names are decoded as UTF-8.
            zFile.setFileNameCharset("utf-8"); //设置文件名编码
            if (!zFile.isValidZipFile()) {
                return false;
            }
            File file = new File(destDir);
            if (!file.exists()) {
                // A missing destination is created one directory level deep.
                file.mkdir();
            }
            // A null or empty password is treated as no password.
            if (!TextUtils.isEmpty(password)) {
                zFile.setPassword(password);
            }
            zFile.extractAll(destDir);
        } catch (ZipException e) {
            // Any ZipException is reported with the archive's path and name and gives false; other
            // exceptions are not caught here.
            FeedbackLog.reportCrash(e.toString() + "FileInfo: " + zipFile.getAbsolutePath() + zipFile.getName());
            return false;
        }
        return true;
    }
}
