/*
 * Implements Tinker's log interface by forwarding to android.util.Log, filtered by the shared
 * static logLevel threshold. Each level method formats its message with String.format only when
 * arguments are given. printErrStackTrace appends the throwable's stack trace to the message at
 * error level and ignores logLevel.
 */
package com.netease.yanxuan.common.util.tinker;

import android.util.Log;

import com.tencent.tinker.lib.util.TinkerLog;

public class TinkerAndroidLogger implements TinkerLog.TinkerLogImp {
    // 输出门槛：0 为 verbose，依次到 4 为 error
    public static int logLevel;

    @Override
    public void v(String tag, String msg, Object... objects) {
        if (logLevel <= 0) {
            Log.v(tag, (objects != null) ? String.format(msg, objects) : msg);
        }
    }

    @Override
    public void d(String tag, String msg, Object... objects) {
        if (logLevel <= 1) {
            Log.d(tag, (objects != null) ? String.format(msg, objects) : msg);
        }
    }

    @Override
    public void i(String tag, String msg, Object... objects) {
        if (logLevel <= 2) {
            Log.i(tag, (objects != null) ? String.format(msg, objects) : msg);
        }
    }

    @Override
    public void w(String tag, String msg, Object... objects) {
        if (logLevel <= 3) {
            Log.w(tag, (objects != null) ? String.format(msg, objects) : msg);
        }
    }

    @Override
    public void e(String tag, String msg, Object... objects) {
        if (logLevel <= 4) {
            Log.e(tag, (objects != null) ? String.format(msg, objects) : msg);
        }
    }

    @Override
    public void printErrStackTrace(String tag, Throwable t, String format, Object... args) {
        String msg = (args != null) ? String.format(format, args) : format;
        // A null format with null args becomes an empty message, rather than the text "null" in
        // front of the stack trace.
        if (msg == null) {
            msg = "";
        }

        final String stackTraceString = Log.getStackTraceString(t);
        Log.e(tag, msg + "  " + stackTraceString);
    }
}
