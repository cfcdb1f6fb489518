// Stand-in for the Cytalin SDK's logger (a liveness device SDK, not rebuilt): writes to android.util.Log.
package com.cytalin.libcommon.utility;

import android.util.Log;

public class LogUtil {
    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void e(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
