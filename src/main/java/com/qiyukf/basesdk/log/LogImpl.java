/*
 * Logging behind the SDK's log facade: every line goes to logcat under the SDK tag joined to the
 * caller's tag, and verbose and debug lines are dropped unless init turned debug on.
 */
package com.qiyukf.basesdk.log;

import android.util.Log;

/**
 * Writes the SDK's log lines to logcat under "<sdk tag>-<tag>"; lines below INFO only when debug
 * is on.
 */
final class LogImpl {

    /**
     * Stays YSF when init is given a null tag.
     */
    private static String sdkTag = "YSF";
    private static boolean debug;

    private LogImpl() {
    }

    static void init(String tag, String path, int maxSize, boolean debug) {
        if (tag != null) {
            sdkTag = tag;
        }
        LogImpl.debug = debug;
    }

    /**
     * With the default SDK tag, a caller tag of Net gives YSF-Net.
     */
    private static String tag(String tag) {
        return sdkTag + "-" + tag;
    }

    static void v(String tag, String msg) {
        v(tag, msg, null);
    }

    static void v(String tag, String msg, Throwable ex) {
        // Verbose and debug output depend on the debug flag; INFO and above are written whatever
        // it is.
        if (debug) {
            Log.v(tag(tag), msg, ex);
        }
    }

    static void d(String tag, String msg) {
        d(tag, msg, null);
    }

    static void d(String tag, String msg, Throwable ex) {
        if (debug) {
            Log.d(tag(tag), msg, ex);
        }
    }

    static void i(String tag, String msg) {
        i(tag, msg, null);
    }

    static void i(String tag, String msg, Throwable ex) {
        Log.i(tag(tag), msg, ex);
    }

    static void w(String tag, String msg) {
        w(tag, msg, null);
    }

    static void w(String tag, String msg, Throwable ex) {
        Log.w(tag(tag), msg, ex);
    }

    static void e(String tag, String msg) {
        e(tag, msg, null);
    }

    static void e(String tag, String msg, Throwable ex) {
        Log.e(tag(tag), msg, ex);
    }
}
