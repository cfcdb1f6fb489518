package app.apm.sdk.core.util;

import android.util.Log;

/**
 * The APM agent's own log lines (metrics, traces and their upload), under one tag.
 */
public class DebugLog {
    public static final String TAG = "ApmSdk";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(TAG, tag + ": " + msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
