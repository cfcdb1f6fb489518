/*
 * Static logging behind two switches: debug output needs both enable and enableDebug, while error
 * always logs. Each error message is prefixed with the file and line of the code that called the
 * logger, found by walking the current stack trace.
 */
package app.util2;

import android.util.Log;

public class EpayLogger {
    public static String TAG = "epaySdk";
    public static boolean debugEnabled = false;
    public static boolean logEnabled = false;

    public static void enable() {
        logEnabled = true;
    }

    public static void enableDebug() {
        debugEnabled = true;
    }

    public static void debug(String msg) {
        if (!logEnabled || !debugEnabled) {
            return;
        }
        Log.d(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, formatWithCaller(msg));
    }

    /**
     * Returns the first frame outside this class that comes right after a frame inside it.
     * Example: getStackTrace, formatWithCaller, error, caller gives the caller, since error is a
     * logger frame.
     */
    public static String formatWithCaller(String msg) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        String className = EpayLogger.class.getName();
        StackTraceElement target = null;
        boolean nextIsTarget = false;

        int length = stackTrace.length;
        for (int i = 0; i < length; i++) {
            StackTraceElement element = stackTrace[i];
            boolean isSelf = element.getClassName().equals(className);

            if (nextIsTarget && !isSelf) {
                target = element;
                break;
            }
            nextIsTarget = isSelf;
        }

        // Assumes such a frame exists; if none does, target stays null and this line throws.
        return "(" + target.getFileName() + ":" + target.getLineNumber() + "):" + msg;
    }

}
