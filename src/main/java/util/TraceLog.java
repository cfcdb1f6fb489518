package util;

import android.util.Log;

/**
 * The APM library's log: trace, metric and upload steps, under one tag.
 */
public class TraceLog {
    private static final String TAG = "CaesarApm";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String step, String msg) {
        Log.d(TAG, step + ": " + msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
