/*
 * Builds log lines prefixed with the thread id and the calling class and method, and writes them
 * to the Android log under TAG. Nothing is built or written unless DEBUG is true.
 */
package app.log;

import android.util.Log;

import java.util.Locale;

public class Logger2 {

    public static String TAG = "talnolor http";
    /**
     * Read once when the class is initialized, so a later change to the tag's log level has no
     * effect unless DEBUG is assigned again.
     */
    public static boolean DEBUG = Log.isLoggable(TAG, Log.VERBOSE);

    public static String buildMessage(String format, Object... args) {
        // Formatting runs only when arguments are given, so a bare message such as "100%" is
        // passed through untouched instead of failing in String.format.
        if (args != null && args.length != 0) {
            format = String.format(Locale.US, format, args);
        }
        StackTraceElement[] trace = new Throwable().fillInStackTrace().getStackTrace();
        String caller = "<unknown>";
        // 当前方法index=0,caller的index=1
        for (int i = 1; i < trace.length; i++) {
            String className = trace[i].getClassName();
            // Skips frames from this class (buildMessage, debug, error), so the first other frame
            // is the real caller.
            if (className.equals(Logger2.class.getName())) {
                continue;
            }
            String callingClass = trace[i].getClassName();
            // Strips the package and then any outer-class prefix, e.g. "a.b.Outer$Inner" becomes
            // "Inner", giving "[12] Inner.onClick: text".
            callingClass = callingClass.substring(callingClass.lastIndexOf('.') + 1);
            callingClass = callingClass.substring(callingClass.lastIndexOf('$') + 1);
            caller = callingClass + "." + trace[i].getMethodName();
            break;
        }
        return String.format(Locale.US, "[%d] %s: %s", Thread.currentThread().getId(), caller, format);
    }

    public static void debug(String format, Object... args) {
        if (DEBUG) {
            String msg = buildMessage(format, args);
            Log.d(TAG, msg);
        }
    }

    public static void error(String format, Object... args) {
        if (DEBUG) {
            String msg = buildMessage(format, args);
            Log.e(TAG, msg);
        }
    }

}
