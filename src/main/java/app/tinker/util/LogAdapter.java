/*
 * Routes Tinker's log calls to android.util.Log behind a shared numeric threshold. A call prints
 * only when logLevel is at most its level's number, so logLevel 2 prints i, w and e but drops v
 * and d. Arguments are formatted only when the message will print and the argument array is
 * non-null. printErrStackTrace ignores the threshold.
 */
package app.tinker.util;

import android.util.Log;

import com.tencent.tinker.lib.util.TinkerLog;

public class LogAdapter implements TinkerLog.TinkerLogImp {
    // 0 verbose, 1 debug, 2 info, 3 warn, 4 error
    public static int logLevel;

    @Override
    public void v(String tag, String msg, Object... objects) {
        if (logLevel <= 0) {
            if (objects != null) {
                msg = String.format(msg, objects);
            }
            Log.v(tag, msg);
        }
    }

    @Override
    public void i(String tag, String msg, Object... objects) {
        if (logLevel <= 2) {
            if (objects != null) {
                msg = String.format(msg, objects);
            }
            Log.i(tag, msg);
        }
    }

    @Override
    public void w(String tag, String msg, Object... objects) {
        if (logLevel <= 3) {
            if (objects != null) {
                msg = String.format(msg, objects);
            }
            Log.w(tag, msg);
        }
    }

    @Override
    public void d(String tag, String msg, Object... objects) {
        if (logLevel <= 1) {
            if (objects != null) {
                msg = String.format(msg, objects);
            }
            Log.d(tag, msg);
        }
    }

    @Override
    public void e(String tag, String msg, Object... objects) {
        if (logLevel <= 4) {
            if (objects != null) {
                msg = String.format(msg, objects);
            }
            Log.e(tag, msg);
        }
    }

    @Override
    public void printErrStackTrace(String tag, Throwable tr, String format, Object... objects) {
        if (objects != null) {
            format = String.format(format, objects);
        }
        // A null format becomes "", so the output is two spaces followed by the stack trace.
        format = format != null ? format : "";
        Log.e(tag, format + "  " + Log.getStackTraceString(tr));
    }
}
