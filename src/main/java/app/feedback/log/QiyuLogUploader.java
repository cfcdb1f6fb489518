/*
 * Uploads the chat SDK's init log when the SDK manager is still not initialized and at least three
 * init failures have been counted. The log file lives in log storage; it is deleted after a
 * successful send, so the upload is not repeated for the same file.
 */
package app.feedback.log;

import android.text.TextUtils;

import com.netease.libs.yxstorage.storage.StorageType;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;

import app.chat.message.YsfManager;
import app.util3.LogUtils2;
import app.prefs.accessors.UserSession2;
import app.statistics.LogUploader;
import picker.storage.ImagePickerFiles;

import java.io.File;

/**
 * 七鱼SDK init监控日志上传，如果失败3次，就上传一次
 */
public class QiyuLogUploader {
    /**
     * Synchronized, so two callers cannot send and delete the same file together. It returns true
     * only when a file existed and was sent; a missing file, an unmet condition or any exception
     * gives false.
     */
    public static synchronized boolean uploadQiyuLog() {
        if (!YsfManager.isInitialized() && GlobalInfo.getQiyuInitFailCount() >= 3) {
            try {
                File file = getExistingLogFile();
                if (file != null) {
                    // The feedback header is filled before the send so the uploaded file is
                    // labelled with this source.
                    FeedbackLog.fillHeader("七鱼", "", null);

                    boolean hasUploaded = LogUploader.sendFeedbackFile(UserSession2.getPrimaryUsername(), file);
                    if (hasUploaded) {
                        file.delete();
                    }
                    return hasUploaded;
                }
            } catch (Exception e) {
                LogUtils2.logWithCaller(e.toString());
            }
        }
        return false;
    }

    /**
     * Returns null when the storage path is empty or no file exists there yet.
     */
    public static File getExistingLogFile() {
        String path = getLogPath();
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                return file;
            }
        }
        return null;
    }

    public static String getLogPath() {
        // Resolves the fixed name "qiyuInit.log" inside log-type storage.
        return ImagePickerFiles.getFilePath("qiyuInit.log", StorageType.TYPE_LOG);
    }

}
