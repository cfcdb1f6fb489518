package com.netease.yxlogger;

import android.util.Log;

/**
 * The app's error log, kept in logcat.
 */
public final class Logger {

    private Logger() {
    }

    public static void e(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }
}
