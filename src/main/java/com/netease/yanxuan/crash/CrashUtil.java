/*
 * Sets up crash reporting with Bugly and a process-wide uncaught-exception handler, and turns a
 * Throwable's stack into short text keys. initCrashHandler calls initBugly, which reads this
 * process's name through getProcessCmdline so that reports are uploaded only when that name equals
 * the package name or cannot be read. getCrashLocation takes the top frame as a file-and-line
 * position. It then appends the frames containing "netease" found by getNeteaseStackTrace, or, if
 * there are none, up to nine more frames. In both cases it drops the frames that isFrameworkFrame
 * marks as Android or reflection plumbing.
 */
package com.netease.yanxuan.crash;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.common.util.AppVersionUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.tinker.entry.ApplicationLike;

import app.util.DeviceUtil;

import app.config.AppEnvironment;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;

import crash.ChainedCrashHandler;

import app.account.UserSession;
import util.clock.SystemUtil2;

/**
 * crash统计相关
 */
public class CrashUtil {

    //读取进程具体名称
    public static String getProcessCmdline(int pid) {
        // Stays null when the file cannot be opened or read, or when it is empty, because readLine
        // gives null at end of file; callers treat null as "name unknown".
        String processName = null;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // The cmdline file holds NUL-separated arguments with no newline, so readLine
                // returns all of them; trim strips leading and trailing characters up to U+0020,
                // which includes NUL, so a single-argument name comes back without its trailing
                // NUL.
                processName = processName.trim();
            }
        } catch (Throwable throwable) {
            // Any failure, such as no /proc entry for the given pid, is printed and swallowed, so
            // the method returns null instead of throwing.
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return processName;
    }

    /**
     * 初始化bugly和异常处理
     */
    public static void initCrashHandler(@NonNull ApplicationLike mApplicationLike) {
        // Bugly is configured before the default handler is replaced, so reporting is already set
        // up when ChainedCrashHandler starts receiving uncaught exceptions.
        initBugly();

        ChainedCrashHandler chainedCrashHandler = new ChainedCrashHandler(mApplicationLike);
        // Replaces the JVM-wide default handler, which runs for any thread that has no handler of
        // its own.
        Thread.setDefaultUncaughtExceptionHandler(chainedCrashHandler);
    }

    /**
     * 配置信息上报bugly
     */
    public static void initBugly() {
        Context context = AppContext.getContext();
        String appPackageName = context.getPackageName();
        String processName = getProcessCmdline(android.os.Process.myPid());

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);

        // 未登录则使用UDID，登录以后使用用户id作为deviceID
        if (UserSession.isLogin()) {
            // In each branch the strategy's device ID and Bugly's user id get the same value, so
            // reports group by account once logged in and by device otherwise.
            strategy.setDeviceID(UserSession.getUserId());
            CrashReport.setUserId(context, UserSession.getUserId());
        } else {
            strategy.setDeviceID(DeviceUtil.getDeviceId());
            CrashReport.setUserId(context, DeviceUtil.getDeviceId());
        }
        // Unlike the branch above, this always uses DeviceUtil's id, even when a user is logged
        // in.
        CrashReport.setDeviceId(context, DeviceUtil.getDeviceId());

        strategy.setAppChannel(AppEnvironment.getEnvironmentName());
        strategy.setAppVersion(SystemUtil2.getAppVersionName());
        // 只在主进程（或无法读取进程名时）上报
        strategy.setUploadProcess(processName == null || processName.equals(appPackageName));
        // The false argument turns off Bugly's debug mode. Once init has run, one caught
        // InitBuglyException is posted on each call. Its message carries the device id, user id,
        // manufacturer, model, app version and SDK level.
        CrashReport.initCrashReport(AppContext.getContext(), "YOUR_BUGLY_APP_ID", false, strategy);
        // bugly 上报信息
        CrashReport.postCatchedException(new InitBuglyException(" deviceid = " + DeviceUtil.getDeviceId() +
                " Userid =" + UserSession.getUserId() +
                " device =" + DeviceUtil.getManufacturer() +
                " type =" + DeviceUtil.getModel() +
                " appversion =" + AppVersionUtil.getVersionName() +
                " rom =" + Build.VERSION.SDK_INT));

    }


    /**
     * 用于向bugly上报初始化信息的异常
     */
    public static class InitBuglyException extends Exception {

        /**
         * Carries only a message; it is posted to Bugly rather than thrown, so it acts as a
         * labelled record in the report stream.
         */
        public InitBuglyException(String message) {
            super(message);
        }
    }


    /**
     * 判断是否Framework层的Frame
     *
     * @param line line
     * @return true/false
     */
    public static boolean isFrameworkFrame(String line) {
        // Matches by prefix of StackTraceElement.toString(), which begins with the fully qualified
        // class name, so "android." covers platform classes but not "androidx."; a null line
        // throws NullPointerException.
        return line.startsWith("android.") || line.startsWith("java.lang.reflect.Method.invoke")
                || line.startsWith("com.android.internal.os.ZygoteInit");
    }

    /**
     * 是否有业务方的代码出现
     *
     * @param stackTraceElements stackTraceElements
     * @return String
     */
    public static String getNeteaseStackTrace(StackTraceElement[] stackTraceElements) {
        int length = stackTraceElements.length;
        StringBuilder builder = new StringBuilder();
        int count = 0;
        // Starts at 1 because getCrashLocation has already written frame 0 itself, so frame 0 is
        // never checked here.
        for (int i = 1; i < length; i++) {
            String s = stackTraceElements[i].toString();
            if (!isFrameworkFrame(s) && s.contains("netease")) {
                count = count + 1;
                // count holds the index of the last kept frame, so count+1 < i means frames were
                // skipped and a dashed separator marks the gap; e.g. matches at 1, 2 and 5 give no
                // separator before 1 or 2, and one before 5 since 3 < 5.
                if (count < i) {
                    builder.append("-----------\n");
                }
                builder.append("\n");
                builder.append(s);
                count = i;
            }
        }
        // Returns null rather than an empty string so the caller can tell that there are no
        // "netease" frames and fall back.
        return builder.length() == 0 ? null : builder.toString();
    }

    /**
     * 获取程序出错栈帧关键字
     *
     * @param throwable throwable
     * @return String
     */
    public static Pair<String, String> getCrashLocation(Throwable throwable) {
        // Returns null for a null throwable or an empty trace, so callers must handle a missing
        // location.
        if (throwable == null || throwable.getStackTrace() == null || throwable.getStackTrace().length <= 0) {
            return null;
        }

        StackTraceElement[] stackTraceElements = throwable.getStackTrace();
        StackTraceElement stackTraceElement = stackTraceElements[0];
        // Gives e.g. "Foo.java(line:42)"; a null file name prints as "null", and a negative line
        // number from a native or unknown frame is printed as is. Locale.ENGLISH keeps the digits
        // ASCII on any device locale.
        String position = String.format(Locale.ENGLISH, "%s(line:%d)", stackTraceElement.getFileName(), stackTraceElement.getLineNumber());

        String stackTraceString = stackTraceElement.toString();
        StringBuilder sb = new StringBuilder(stackTraceString);
        stackTraceString = getNeteaseStackTrace(stackTraceElements);
        if (stackTraceString != null) {
            sb.append(stackTraceString);
        } else {
            // Fallback limit: indices 1 to 9 at most, so with frame 0 the key covers at most ten
            // frames, minus framework ones.
            int maxCount = Math.min(stackTraceElements.length, 10);
            for (int i = 1; i < maxCount; i++) {
                stackTraceString = stackTraceElements[i].toString();
                if (!isFrameworkFrame(stackTraceString)) {
                    sb.append("\n");
                    sb.append(stackTraceString);
                }
            }
        }
        // The first element is the short position and the second is the multi-line frame key.
        return new Pair<>(position, sb.toString().trim());
    }
}
