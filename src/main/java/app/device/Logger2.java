/*
 * Static logging helpers that share one tag. Debug output needs both enabled and verbose set,
 * while error output is always written and is prefixed with the calling file and line.
 */
package app.device;

import android.util.Log;

public class Logger2 {

    public static String tag = "epaySdk";

    public static boolean enabled = false;

    public static boolean verbose = false;

    public static void logDebug(String msg) {
        if (enabled && verbose) {
            Log.d(tag, msg);
        }
    }

    public static void logError(String msg){
        Log.e(tag, buildLogMessage(msg));
    }

    /**
     * 打印包含Exception的error信息
     */
    @SuppressWarnings("unused")
    public static void logErrorWithCause(String msg, Throwable tr) {
        Log.e(tag, buildLogMessage(msg),tr);
    }

    public static String buildLogMessage(String msg) {

        StackTraceElement caller = null;
        boolean flag = false;
        // Finds the first frame that comes right after a run of Logger2 frames, which is the code
        // that called the logger. For example, frames getStackTrace, buildLogMessage, logError,
        // Foo.pay give Foo.pay, and the message becomes "(Foo.java:42):msg".
        for (StackTraceElement st : Thread.currentThread().getStackTrace()) {
            boolean loggerClass = st.getClassName().equals(Logger2.class.getName());
            if (flag && !loggerClass) {
                caller = st;
                break;
            }
            flag = loggerClass;
        }

        return "(" + caller.getFileName() + ":" + caller.getLineNumber() + "):" + msg;
    }
}
