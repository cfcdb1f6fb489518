/*
 * Extracts a zip archive into a directory, optionally with a password, and refuses the whole
 * extraction when any entry name would resolve outside that directory. unzip checks its inputs and
 * the archive, creates the destination, tests every header through isInsideDir, and only then
 * calls extractAll. Any failure comes back as false, and zip errors are also logged.
 */
package app.file.zip;

import android.text.TextUtils;

import app.feedback.log.FeedbackUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

/**
 * 解压工具类
 */
public class ZipUtils {

    /**
     * 解压文件到目标路径
     *
     * @param srcFile 源文件，File型
     * @param destPath 目标路径，String型
     * @param password 解压密码
     * @return 是否解压成功
     */
    public static boolean unzip(File srcFile, String destPath, String password) {
        try {
            if (srcFile == null || TextUtils.isEmpty(destPath)) {
                return false;
            }
            ZipFile zip = new ZipFile(srcFile);
            // The name charset is set before headers are read, so the containment check below and
            // extractAll work from the same decoded names.
            zip.setFileNameCharset("utf-8");
            if (!zip.isValidZipFile()) {
                return false;
            }

            File destDir = new File(destPath);
            if (!destDir.exists()) {
                destDir.mkdir();
            }

            if (!TextUtils.isEmpty(password)) {
                zip.setPassword(password.toCharArray());
            }

            // Every header is checked before extractAll runs, so a single escaping entry stops the
            // extraction before any entry is written.
            List headers = zip.getFileHeaders();
            if (headers != null) {
                for (Object header : headers) {
                    if (header instanceof FileHeader
                            && !isInsideDir(destDir, ((FileHeader) header).getFileName())) {
                        return false;
                    }
                }
            }

            zip.extractAll(destPath);
            return true;
        } catch (ZipException e) {
            FeedbackUtil.logAndSave(e.toString() + "FileInfo: " + srcFile.getAbsolutePath() + srcFile.getName());
        }
        return false;
    }

    /**
     * Compares canonical paths, so ../ segments and symbolic links are resolved before the test;
     * e.g. base /data/out with entry ../x gives /data/x, which fails both tests. Appending the
     * separator stops /data/outer from passing as inside /data/out. A null name passes, and an
     * IOException counts as outside.
     */
    private static boolean isInsideDir(File destDir, String entryName) {
        if (entryName == null) {
            return true;
        }
        try {
            String base = destDir.getCanonicalPath();
            String target = new File(destDir, entryName).getCanonicalPath();
            return target.equals(base) || target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
