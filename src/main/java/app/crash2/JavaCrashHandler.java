/*
 * Handles Java crashes for the app. onCrash sends a metric event and always returns true.
 * onLaunchCrash counts launch crashes per versionName in the "app_crash" preferences. From the
 * second one on, it writes the crash text to a log file, uploads it, and deletes the file if the
 * upload reports success. The crash text comes from the inherited buildCrashInfo, whose static
 * cache means the first crash handled in the process supplies the text for every later call.
 */
package app.crash2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.NonNull;

import app.feedback.log.NetFeedbackUploader;
import sdk.common.FileUtils;
import app.metrics.report.MetricReporter;
import app.prefs.accessors.UserPrefs;
import app.prefs.accessors.UserSession2;
import app.util3.LogUtils2;
import com.netease.libs.yxstorage.storage.StorageType;
import com.netease.yanxuan.application.AppConfig2;
import com.netease.yanxuan.application.AppContext;
import app.text2.StringUtils2;
import picker.storage.ImagePickerFiles;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * App 本身的 Java crash 具体信息进行汇报和处理
 */
public class JavaCrashHandler extends CrashHandler {
    @NonNull
    public final Context context;

    public static String getCrashLogPath() {
        // Location of launch_crash.txt in log storage. It can be null, and onLaunchCrash checks
        // for that before writing.
        return ImagePickerFiles.getFilePath("launch_crash.txt", StorageType.TYPE_LOG);
    }

    public JavaCrashHandler(@NonNull Context context) {
        this.context = context;
    }

    /**
     * 上报 Java crash 的当前 Activity、异常类型、品牌和错误信息
     */
    public static void reportJavaCrash(Throwable throwable) {
        try {
            // The error message goes into values. The current Activity (when there is one), the
            // exception's simple class name and the device brand go into dimensions.
            Map<String, Object> values = new HashMap<>(1);
            Map<String, Object> dimensions = new HashMap<>(3);

            if (AppContext.getCurrentActivity() != null) {
                dimensions.put("Activity", AppContext.getCurrentActivity().getClass().getSimpleName());
            }

            dimensions.put("errorType", throwable.getClass().getSimpleName());
            dimensions.put("brand", Build.BRAND);
            values.put("errorMsg", throwable.getMessage());
            // Catching Throwable keeps any failure in metric reporting from escaping while the
            // process is already handling a crash.
            MetricReporter.reportImmediately("Java_Crash", dimensions, values);
        } catch (Throwable ignored) {
            // 上报失败时忽略
        }
    }

    @Override
    public boolean onCrash(Thread t, Throwable e) {
        reportJavaCrash(e);
        return true;
    }

    @Override
    public boolean onLaunchCrash(Thread t, Throwable e) {
        String current = AppConfig2.versionName;
        SharedPreferences sp = context.getSharedPreferences("app_crash", Context.MODE_MULTI_PROCESS);
        // A missing key reads as 0. The first launch crash stores 1 and returns false. The second
        // reaches 2, removes the key and uploads, so counting starts again from 0 for this
        // version.
        int count = sp.getInt(current, 0);
        ++count;
        boolean uploadSuccess = false;
        if (count >= 2) {
            // commit writes to storage synchronously before returning, unlike apply, so the reset
            // is persisted while the crash is still being handled.
            sp.edit().remove(current).commit();

            // 把 launch crash 的堆栈保存下来
            String crashInfo = buildCrashInfo(t, e);

            String logPath = getCrashLogPath();

            if (logPath != null) {
                try {
                    // The file is written before the upload, so the crash text stays on disk if
                    // the upload fails.
                    FileUtils.writeString(logPath, crashInfo);
                } catch (IOException e1) {
                    LogUtils2.info("BaseCrashHandler", e1.toString());
                }
            }

            int status = NetFeedbackUploader.getInstance().reportLaunchCrash(crashInfo,
                    UserPrefs.getUserId(), UserSession2.getPrimaryUsername(), Build.VERSION.SDK_INT,
                    AppConfig2.versionName, Build.MODEL);
            // Only status 2 counts as success. Any other value keeps the file and makes the method
            // return false.
            if (status == 2) {
                uploadSuccess = true;
            }

            if (uploadSuccess) { // 上报成功后删除本地的日志
                app.file.FileUtils.deleteByPath(logPath);
                LogUtils2.error("BaseCrashHandler", "launch crash upload success");
            } else {
                LogUtils2.error("BaseCrashHandler", "launch crash upload failed");
            }
        } else {
            sp.edit().putInt(current, count).commit();
            LogUtils2.error("BaseCrashHandler", StringUtils2.format3("demoapp has fast crash %d times", count));
        }

        return uploadSuccess;
    }

    @Override
    public long getTimeoutMs() {
        return 10 * 1000;
    }
}
