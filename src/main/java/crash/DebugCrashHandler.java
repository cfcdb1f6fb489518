/*
 * Crash handler that writes a text report to app-specific external storage and sends the same text
 * through FeedbackLog. saveCrashLog builds device info as key=value lines, then the stack trace
 * and each chained cause's trace. It writes the report to a file named from the version name, a
 * formatted time and the millisecond timestamp. Finally it sends the report, prefixed with the
 * current and primary usernames. The send happens whether or not the file write succeeded.
 */
package crash;

import android.os.Environment;
import android.util.Log;

import com.netease.talnolor.common.util.AppVersionUtil;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;

import app.util.DeviceUtil;

import app.account.UserSession;

import com.netease.yanxuan.application.AppContext;

import util.clock.SystemUtil2;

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

public class DebugCrashHandler implements Thread.UncaughtExceptionHandler {

    public static Map<String, String> extraInfo = new HashMap<String, String>();
    public static DateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Only saves and sends the log; no other handler is called afterwards.
        saveCrashLog(ex);
    }

    /**
     * 保存错误堆栈到文件，并上报反馈日志
     */
    public static void saveCrashLog(Throwable ex) {
        // 收集机器数据
        StringBuffer sb = new StringBuffer();
        Map<String, String> infos = DeviceUtil.collectDeviceInfo(AppContext.getContext());
        for (Map.Entry<String, String> entry : infos.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key + "=" + value + "\n");
        }

        // 收集错误log
        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        ex.printStackTrace(pw);

        // 添加throwable cause 的堆栈
        Throwable exCause = ex.getCause();
        while (null != exCause) {
            exCause.printStackTrace(pw);
            exCause = exCause.getCause();
        }

        pw.close();
        String errorLog = writer.toString();
        sb.append(errorLog);

        try {
            long timestamp = SystemUtil2.getCurrentTimeMillis();
            String time = timestampFormat.format(new Date());
            String fileName = AppVersionUtil.getVersionName() + "-" + time + "-" + timestamp + ".log";
            // getExternalFilesDir returns null when external storage is unavailable. The resulting
            // exception, like any write failure, is only logged.
            String filePath = AppContext.getContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath() + "/crash/";

            File dir = new File(filePath);
            if (!dir.exists()) {
                // The mkdirs result is not checked; a failure shows up as the FileOutputStream
                // exception caught below.
                dir.mkdirs();
            }
            FileOutputStream fos = new FileOutputStream(filePath + fileName);
            // The finally block closes the stream even if write throws, and that exception still
            // reaches the catch.
            try {
                fos.write(sb.toString().getBytes());
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            Log.e("DebugCrashHandler", "an error occured while writing file...", e);
        }
        FeedbackLog.sendImmediately("crash start   ************* ************* \n \n  user UserName： " + UserSession.getUsername() + " \n 主账号： " + UserSession.getPrimaryUsername() + sb.toString() + "\n crash end  ************* ************* \n \n");
    }
}
