/*
 * Central logging for the app. Logcat output is written only when ServerEnvironment.isTestEnv()
 * holds and the message is non-null. reportError and reportException first save to the feedback
 * log. They then send to Crashlytics when Firebase is ready. Otherwise, in non-debug builds with a
 * foreground activity, they show an error dialog and write error.txt, and in any other case they
 * print to Logcat. File logging appends timestamped entries under shopapp/log on external storage.
 * The caller's location is read from the stack on the calling thread before the write is posted to
 * ThreadPool. LogAdapter routes the LogDelegate interface into these methods.
 */
package app.util3;

import android.app.Activity;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.FileOutputStream;

import com.netease.yanxuan.application.AppContext;
import app.context.thread.ThreadPool;
import app.crash.FirebaseHelper;
import app.feedback.log.FeedbackUtil;
import app.logging.LogDelegate;
import app.ui.dialog.builder.MessageAlertBuilder;
import app.ui.dialog2.DialogUtil;
import app.userconfig.ServerEnvironment;
import app.util2.SystemUtils2;
import app.text2.StringUtils2;

/**
 * 通用log工具
 * 1. 封装android.util.Log，避免到处判断是否是测试环境打印
 * 2. 提供内部格式化日志的方法和输出到外部存储器的方法
 *
 */
public class LogUtils2 {
    /**
     * 默认的log适配器
     */
    public static class LogAdapter implements LogDelegate {
        @Override
        public void v(String TAG, String msg) {
            LogUtils2.verbose(TAG, msg);
        }

        @Override
        public void e(String TAG, String msg) {
            LogUtils2.error(TAG, msg);
        }

        @Override
        public void exception(String TAG, Throwable throwable) {
            reportException(throwable);
        }

        @Override
        public void d(String TAG, String msg) {
            LogUtils2.debug(TAG, msg);
        }

        @Override
        public void warn(String TAG, String msg) {
            // Warnings go to the feedback log through FeedbackUtil, not to Logcat, and the
            // test-environment check does not apply.
            FeedbackUtil.logAndSave(TAG + ": " + msg);
        }

        @Override
        public void i(String TAG, String msg) {
            LogUtils2.info(TAG, msg);
        }

        @Override
        public void wtf(String TAG, String msg) {
            // A Throwable created here has this method at index 0, so index 1 is its caller. That
            // location is written synchronously to the daily log file, with msg as the content
            // line.
            StackTraceElement[] elements = new Throwable("").getStackTrace();
            String result = null;
            if (elements != null && elements.length > 1) {
                result = elements[1].toString();
            }
            logDaily(TAG + ": " + msg, result);
        }
    }

    /**
     * 打印Verbose到Logcat
     */
    public static void verbose(String TAG, String msg) {
        // Null messages are dropped before they reach Log.
        if (ServerEnvironment.isTestEnv() && msg != null) {
            Log.v(TAG, msg);
        }
    }

    /**
     * 打印Verbose到Logcat
     */
    public static void verboseMessage(String msg) {
        if (ServerEnvironment.isTestEnv()) {
            if (msg != null) {
                Log.v("ShopApp", msg);
            }
        }
    }

    /**
     * 打印Debug到Logcat
     */
    public static void debug(String TAG, String msg) {
        debugWithThrowable(TAG, msg, null);
    }

    /**
     * 打印Debug到Logcat
     */
    public static void debugMessage(String msg) {
        if (ServerEnvironment.isTestEnv()) {
            if (msg != null) {
                Log.d("ShopApp", msg);
            }
        }
    }

    /**
     * 打印Debug到Logcat，可附带一个异常
     */
    public static void debugWithThrowable(String TAG, String msg, Throwable t) {
        if (ServerEnvironment.isTestEnv()) {
            // Logs when either a message or a throwable is present.
            if (msg != null || t != null) {
                Log.d(TAG, msg, t);
            }
        }
    }

    /**
     * 打印warn到Logcat
     */
    public static void warn(String TAG, String msg) {
        if (ServerEnvironment.isTestEnv() && msg != null) {
            Log.w(TAG, msg);
        }
    }

    /**
     * 打印warn到Logcat
     */
    public static void warnMessage(String msg) {
        if (ServerEnvironment.isTestEnv()) {
            if (msg != null) {
                Log.w("ShopApp", msg);
            }
        }
    }

    /**
     * 打印error到Logcat
     */
    public static void error(String TAG, String msg) {
        if (ServerEnvironment.isTestEnv() && msg != null) {
            Log.e(TAG, msg);
        }
    }

    /**
     * 上报错误信息
     */
    public static void reportError(String msg) {
        try {
            FeedbackUtil.logAndSave(msg);
            // Crashlytics gets only a breadcrumb log line here, not a recorded exception.
            if (FirebaseHelper.isFirebaseReady()) {
                FirebaseCrashlytics.getInstance().log("E/ShopApp: " + msg);
            } else {
                // Without Firebase, non-debug builds with a visible activity show the message in a
                // dialog and, in test environments, also write it to error.txt. All other cases go
                // to Logcat.
                if (!ServerEnvironment.isDebug() && AppContext.getTopActivity() != null) {
                    showErrorDialog("确认", msg);
                    LogUtils2.writeErrorFileWithCaller("error.txt", msg);
                } else {
                    Log.e("ShopApp", msg);
                }
            }
        } catch (Exception ex) {
            // Any failure while reporting is swallowed, so callers never get an exception from
            // logging.
            Log.e("ShopApp", "error running: Crashlytics " + ex.toString());
        }
    }

    /**
     * 上报异常堆栈
     */
    public static void reportException(Throwable t) {
        try {
            // Saved with a cause depth of 3; buildStackTrace explains how that depth is used.
            FeedbackUtil.logAndSave(buildStackTrace(t, null, 3).toString());
            if (FirebaseHelper.isFirebaseReady()) {
                FirebaseCrashlytics.getInstance().recordException(t);
            } else {
                final StringBuilder stackTrace = LogUtils2.buildStackTrace(t, null, 3);
                if (!ServerEnvironment.isDebug() && AppContext.getTopActivity() != null) {
                    String msg = stackTrace.toString();
                    showErrorDialog("确认", msg);
                    LogUtils2.writeErrorFileWithCaller("error.txt", msg);
                } else {
                    Log.e("ShopApp", stackTrace.toString());
                }
            }
        } catch (Exception ex) {
            Log.e("ShopApp", "error running: yxLogE " + ex.toString());
        }
    }

    /**
     * Recursive formatter. The first call writes t.toString(). Each level then appends its frames
     * and, if a cause exists, a "==> cause:" marker, and recurses with the depth reduced by one.
     * Causes add their frames only. With depth 3, the frames of t and of two causes are written,
     * and a third cause leaves only the marker. A depth of 0 or less on the first call returns
     * just t.toString().
     */
    public static StringBuilder buildStackTrace(Throwable t, StringBuilder builder, int maxCauseDepth) {
        if (null == builder) {
            builder = new StringBuilder(t.toString()).append(maxCauseDepth > 0 ? "\n" : "");
        }

        if (maxCauseDepth <= 0) {
            return builder;
        }

        StackTraceElement[] elements = t.getStackTrace();
        for (StackTraceElement element : elements) {
            builder.append(element.toString()).append("\n");
        }

        if (t.getCause() != null) {
            builder.append("==> cause:\n");
            buildStackTrace(t.getCause(), builder, maxCauseDepth - 1);
        }

        return builder;
    }

    /**
     * 打印info到Logcat，过长时分段打印
     */
    public static void info(String TAG, String msg) {
        if (ServerEnvironment.isTestEnv()) {
            if (msg != null) {
                // Logcat对字符串长度有限制，分段打印字符串
                int iterator = 3000;
                if (msg.length() > iterator) {
                    for (int i = 0; i < msg.length(); i += iterator) {
                        if (i + iterator < msg.length()) {
                            Log.i(TAG, msg.substring(i, i + iterator) + "\n");
                        } else {
                            Log.i(TAG, msg.substring(i, msg.length()) + "\n");
                        }
                    }
                } else {
                    Log.i(TAG, msg + "\n");
                }
            }
        }
    }

    /**
     * 打印info到Logcat
     */
    public static void infoMessage(String msg) {
        if (ServerEnvironment.isTestEnv()) {
            if (msg != null) {
                Log.i("ShopApp", msg);
            }
        }
    }

    /**
     * 输出日志到外部存储器（日志文件）
     */
    public static void logToFileWithStack(String fileName, String log, String stackInfo) {
        // fileName becomes the file name inside the log directory, and the file is appended to
        // rather than replaced.
        writeLogFile(fileName, log, stackInfo);
    }

    /**
     * 在子线程中把日志连同调用位置写入当天的日志文件
     */
    public static void logWithCaller(final String log) {
        if (ServerEnvironment.isTestEnv() && !TextUtils.isEmpty(log)) {
            // The stack is captured here, on the caller's thread, because the pool thread's stack
            // would not show the caller. Index 1 is whoever called logWithCaller.
            StackTraceElement[] elements = new Throwable("").getStackTrace();
            String result = null;
            if (elements != null && elements.length > 1) {
                result = elements[1].toString();
            }
            final String finalResult = result;
            ThreadPool.post(new Runnable() {
                @Override
                public void run() {
                    logDaily(log, finalResult);
                }
            });
        }
    }

    /**
     * 写入按日期命名的日志文件
     */
    public static void logDaily(String fileName, String stackInfo) {
        writeDailyLog(fileName, stackInfo);
    }

    public static void writeDailyLog(String fileName, String stackInfo) {
        final long timeMillis = SystemUtils2.getCorrectedTimeMillis();
        // One file per calendar day, based on the corrected clock and named like
        // log-yyyy-MM-dd.log. The content argument is passed through as the second parameter of
        // writeLogFile.
        String writedPath = "log-" + StringUtils2.formatWithPattern(
                "yyyy-MM-dd", timeMillis) + ".log";
        writeLogFile(writedPath, fileName, stackInfo);
    }

    public static void writeLogFile(String path, String fileName, String stackInfo) {
        try {
            //获得sd卡块状态
            String state = Environment.getExternalStorageState();
            //SD卡是否可用
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                //获得当前时间，并写入日志头
                long currTime = SystemUtils2.getCorrectedTimeMillis();
                // Each entry has a timestamp line, followed by the stackInfo and content lines.
                StringBuilder builder = new StringBuilder(512)
                        .append(StringUtils2.formatWithPattern("yyyy-MM-dd HH:mm:ss", currTime))
                        .append("\nstackInfo: ").append(stackInfo).append("\ncontent: ")
                        .append(fileName).append("\n");
                //获得sd卡路径
                String dirs = Environment.getExternalStorageDirectory().getPath() + "/shopapp/log/";
                String fileDir = dirs + path;

                File dir = new File(dirs);
                // 目录不存在就创建目录
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // Opened in append mode, so entries accumulate. The finally block closes the
                // stream even if the write fails.
                FileOutputStream fos = new FileOutputStream(fileDir, true);
                try {
                    fos.write(builder.toString().getBytes());
                } finally {
                    fos.close();
                }
            }
        } catch (Exception e) {
            // Write failures are only logged, and only in test environments.
            if (ServerEnvironment.isTestEnv()) {
                Log.e("ShopApp", e.toString());
            }
        }
    }

    public static void showErrorDialog(final String title, final String msg) {
        final Activity activity = AppContext.getTopActivity();
        // Skipped when no activity is on top or it is finishing. runOnUiThread runs the builder at
        // once when already on the UI thread and otherwise posts it.
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MessageAlertBuilder builder = DialogUtil.newTitledBuilder(activity);
                    builder.setSingleButton(true);
                    builder.setMessage("error:\n" + msg);
                    builder.setTitle(title);
                    builder.show();
                }
            });
        }
    }

    /**
     * 把日志写入SD卡文件
     */
    public static void writeErrorFileWithCaller(final String fileName, final String msg) {
        if (ServerEnvironment.isTestEnv() && !TextUtils.isEmpty(msg)) {
            StackTraceElement[] elements = new Throwable("").getStackTrace();
            String result = null;
            // Index 1 is this method's caller and index 2 is that caller's caller, for example
            // reportError and the code that called it. With fewer than three frames, no location
            // is recorded.
            if (elements != null && elements.length > 2) {
                result = elements[1].toString() + "\n" + elements[2].toString();
            }
            final String finalResult = result;
            ThreadPool.post(new Runnable() {
                @Override
                public void run() {
                    logToFileWithStack(fileName, msg, finalResult);
                }
            });
        }
    }
}
