/*
 * Routes app log output three ways: console messages through android.util.Log, append-only text
 * files in a "talnolor/log" directory on external storage, and error reports to FeedbackLog and
 * CrashReport. Every file write ends in writeLogFile, either directly or from a task queued on
 * BackgroundExecutor2, with the caller's stack location captured first as a key. LogDelegate
 * adapts the LogPrinter interface onto these methods. Console output and the async file writers do
 * nothing until enableDebugLogs sets debugEnabled.
 */
package com.netease.talnolor.common.util;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.tencent.bugly.crashreport.CrashReport;

import util.clock.SystemUtil2;
import app.config.AppEnvironment;
import crash.ThrowableFormatter;
import app.log.LogPrinter;
import app.task.BackgroundExecutor2;
import text.StringUtils2;

import java.io.File;
import java.io.FileOutputStream;

public class LogUtil {

    public static boolean traceEnabled;

    /**
     * Gates console output and both async file writers; false until enableDebugLogs runs.
     */
    public static boolean debugEnabled;

    public static void logDebug(String tag, String message, Throwable t) {
        if (!debugEnabled) {
            return;
        }

        // The call is skipped only when both are null, so a null message with a throwable still
        // reaches Log.d.
        if (message == null && t == null) {
            return;
        }

        Log.d(tag, message, t);
    }

    public static void logError(String tag, String message) {
        if (!debugEnabled) {
            return;
        }

        if (message == null) {
            return;
        }

        Log.e(tag, message);
    }

    public static void logInfoChunked(String tag, String multiLine) {
        if (!debugEnabled) {
            return;
        }

        if (multiLine == null) {
            return;
        }

        // Keeps each Log.i entry at most 3000 characters. For 7000 characters the loop logs 0–3000
        // (3000 < 7000), 3000–6000 (6000 < 7000), then 6000–7000 in the else branch, and stops at
        // i = 9000.
        if (multiLine.length() > 3000) {

            int i = 0;

            while (i < multiLine.length()) {
                if (i + 3000 < multiLine.length()) {
                    Log.i(tag, multiLine.substring(i, i + 3000) + "\n");

                } else {
                    Log.i(tag, multiLine.substring(i, multiLine.length()) + "\n");
                }

                i += 3000;
            }

        } else {
            Log.i(tag, multiLine + "\n");
        }
    }

    public static void writeDailyLog(String info, String key) {
        // The date-based name gives one file per calendar day, so every entry that day is appended
        // to the same file; there is no debugEnabled check on this path.
        String logFileName = "log-" + StringUtils2.formatTime("yyyy-MM-dd", SystemUtil2.getCurrentTimeMillis()) + ".log";
        writeLogFile(logFileName, info, key);
    }

    /**
     * Each record is a timestamp line, a "stackInfo: " line and a "content: " line; a null
     * argument is written as the text "null" by StringBuilder.
     */
    public static void writeLogFile(String fileName, String content, String stackInfo) {
        try {
            long time = SystemUtil2.getCurrentTimeMillis();

            StringBuilder writeContent = new StringBuilder(512);
            writeContent.append(StringUtils2.formatTime("yyyy-MM-dd HH:mm:ss", time)).append('\n');
            writeContent.append("stackInfo: ").append(stackInfo).append('\n');
            writeContent.append("content: ").append(content).append('\n');
            String path = Environment.getExternalStorageDirectory().getPath() + "/talnolor/log/";
            File f = new File(path);
            if (!f.exists()) {
                f.mkdirs();
            }
            // Opened in append mode, so earlier records are kept.
            FileOutputStream fos = new FileOutputStream(path + fileName, true);
            try {
                fos.write(writeContent.toString().getBytes());
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            // Every failure, including an unwritable directory, is swallowed; it is only printed
            // when debugEnabled is set.
            if (debugEnabled) {
                Log.e("TalnoLor", e.toString());
            }
        }
    }

    public static void logVerbose(String tag, String message) {
        if (!debugEnabled) {
            return;
        }

        if (message == null) {
            return;
        }

        Log.v(tag, message);
    }

    public static void logWarn(String tag, String message) {
        if (!debugEnabled) {
            return;
        }

        if (message == null) {
            return;
        }

        Log.w(tag, message);
    }

    public static void reportError(String slogan) {
        FeedbackLog.reportCrash(slogan);
        // This file write happens only when debugEnabled is set, whereas the FeedbackLog and
        // CrashReport calls always run.
        writeErrorFileAsync("error.txt", slogan);
        CrashReport.postCatchedException(new LogInfoException(slogan));
        // Gated by the app environment's forced debug mode, not by debugEnabled.
        if (AppEnvironment.isForceDebug()) {
            Log.e("TalnoLor", slogan);
        }
    }

    public static void reportException(Throwable e) {
        FeedbackLog.reportCrash(ThrowableFormatter.appendStackTrace(e, null, 3).toString());
        StringBuilder builder = ThrowableFormatter.appendStackTrace(e, null, 3);
        writeErrorFileAsync("error.txt", builder.toString());
        // The throwable is wrapped twice, so the original sits two causes deep in the reported
        // exception.
        CrashReport.postCatchedException(new LogInfoException(new Exception(e)));
        if (AppEnvironment.isForceDebug()) {
            Log.e("TalnoLor", builder.toString());
        }
    }

    /**
     * Here it is only constructed and passed to CrashReport, never thrown.
     */
    public static class LogInfoException extends Exception {

        public LogInfoException(String why) {
            super(why);
        }

        public LogInfoException(Exception e) {
            super(e);
        }
    }

    public static void logInfo(String message) {
        if (!debugEnabled) {
            return;
        }

        if (message == null) {
            return;
        }

        Log.i("TalnoLor", message);
    }

    public static void writeDailyLogAsync(final String info) {
        if (!LogUtil.debugEnabled) {
            return;
        }

        if (TextUtils.isEmpty(info)) {
            return;
        }

        StackTraceElement[] stackTraceElements = new Throwable("").getStackTrace();

        // element 1 is the caller of this method
        final String key;
        if (stackTraceElements != null && stackTraceElements.length > 1) {
            key = stackTraceElements[1].toString();

        } else {
            key = null;
        }

        // The stack is read before queuing because inside run() the frames would belong to the
        // executor thread, not the caller.
        BackgroundExecutor2.execute(new Runnable() {
            @Override
            public void run() {
                appendDailyLog(info, key);
            }
        });
    }

    public static void writeErrorFileAsync(final String fileName, final String content) {
        if (!LogUtil.debugEnabled) {
            return;
        }

        if (TextUtils.isEmpty(content)) {
            return;
        }

        StackTraceElement[] stackTraceElements = new Throwable("").getStackTrace();
        final String key;
        // Element 1 is the direct caller and element 2 its caller, so when reached from
        // reportError the key holds both reportError and the real call site. With exactly two
        // frames the key is null even though element 1 exists.
        if (stackTraceElements != null && stackTraceElements.length > 2) {
            key = stackTraceElements[1].toString() + "\n" + stackTraceElements[2].toString();
        } else {
            key = null;
        }

        BackgroundExecutor2.execute(new Runnable() {
            @Override
            public void run() {
                writeErrorLog(fileName, content, key);
            }
        });
    }

    public static void logWarnMessage(String message) {
        if (!debugEnabled) {
            return;
        }

        if (message == null) {
            return;
        }

        Log.w("TalnoLor", message);
    }

    public static void logDebugMessage(String message) {
        if (!debugEnabled) {
            return;
        }

        if (message == null) {
            return;
        }

        Log.d("TalnoLor", message);
    }

    /**
     * No method here turns this switch back off.
     */
    public static void enableDebugLogs() {
        debugEnabled = true;
    }

    public static void enableTraceLogs() {
        traceEnabled = true;
    }

    /**
     * v, d, e and i go to the console methods and so obey debugEnabled; fatal writes the daily log
     * synchronously without that check; error takes the full reportException path; notice goes
     * only to FeedbackLog.
     */
    public static class LogDelegate implements LogPrinter {
        @Override
        public void v(String tag, String message) {
            logVerbose(tag, message);
        }

        @Override
        public void d(String tag, String message) {
            logDebugNoThrowable(tag, message);
        }

        @Override
        public void e(String tag, String message) {
            logError(tag, message);
        }

        @Override
        public void i(String tag, String message) {
            logInfoChunked(tag, message);
        }

        @Override
        public void fatal(String tag, String message) {
            StackTraceElement[] stackTraceElements = new Throwable("").getStackTrace();

            String key = null;
            if (stackTraceElements != null && stackTraceElements.length > 1) {
                // Element 1 is the frame that called fatal.
                key = stackTraceElements[1].toString();
            }

            // Written on the calling thread, unlike writeDailyLogAsync.
            appendDailyLog(tag + ": " + message, key);
        }

        @Override
        public void error(String tag, Throwable throwable) {
            reportException(throwable);
        }

        @Override
        public void notice(String tag, String message) {
            FeedbackLog.reportCrash(tag + ": " + message);
        }
    }

    public static void appendDailyLog(String tag, String key) {
        // The first argument is the entry text and ends up as the record's content line.
        writeDailyLog(tag, key);
    }

    public static void writeErrorLog(String path, String content, String stackInfo) {
        // The path argument is a file name inside the log directory, not a full path.
        writeLogFile(path, content, stackInfo);
    }

    public static void logDebugNoThrowable(String tag, String message) {
        logDebug(tag, message, null);
    }
}
