/*
 * Builds a crash report from package info lines followed by the stack traces of the throwable and
 * each of its causes. The report goes to the error log, to a timestamped file in a crash folder
 * under the app's external documents directory, and, wrapped with user names, to the feedback log.
 * As an uncaught-exception handler it only writes this report and does not forward the crash.
 */
package app.crash;

import android.os.Environment;
import android.util.Log;

import com.netease.yanxuan.application.AppContext;
import app.feedback.log.FeedbackUtil;
import app.util3.DeviceUtil;
import app.util3.LogUtils2;
import app.prefs.accessors.UserSession2;
import app.util2.SystemUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 这是一个简单的版本，用于存储crash日志
 */
public class LogCrashHandler implements Thread.UncaughtExceptionHandler {
    static {
        new HashMap<>();
    }

    public static void writeCrashLog(Throwable ex) {
        StringBuffer sb = new StringBuffer();
        Map<String, String> map = DeviceUtil.getPackageInfoMap(AppContext.getContext());
        // Each package info entry becomes one "key=value" line at the top of the report.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key + "=" + value + "\n");
        }
        // 保存错误栈信息
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        // Each cause is printed again with its full trace after the top-level trace, which already
        // contains "Caused by" sections, so a cause can appear more than once.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        LogUtils2.error("Crash", result);
        sb.append(result);
        try {
            long timestamp = SystemUtils2.getCorrectedTimeMillis();
            // The file name joins the fixed prefix, a yyyy-MM-dd-HH-mm-ss stamp and the corrected
            // millisecond count with hyphens and adds ".log".
            String time = dateFormat.format(new Date());
            String fileName = "5.6.8-" + time + "-" + timestamp + ".log";
            // getExternalFilesDir can return null when external storage is unavailable; the
            // resulting exception is caught below and only logged.
            String path = AppContext.getContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath() + "/crash/";
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // try-with-resources closes the stream even if the write fails; getBytes uses the
            // platform default charset.
            try (FileOutputStream fos = new FileOutputStream(path + fileName)) {
                fos.write(sb.toString().getBytes());
            }
        } catch (Exception e) {
            Log.e("DebugCrashHandler", "an error occured while writing file...", e);
        }

        // Runs whether or not the file step succeeded, so the report still reaches the feedback
        // log when the file cannot be written.
        FeedbackUtil.appendLog("crash start   ************* ************* \n \n  user UserName： " + UserSession2.getUsername() +
                " \n 主账号： " + UserSession2.getPrimaryUsername() + sb.toString() + "\n crash end  ************* ************* \n \n");
    }

    /**
     * Hyphens only, so the formatted stamp can sit inside a file name.
     */
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        writeCrashLog(e);
    }

}
