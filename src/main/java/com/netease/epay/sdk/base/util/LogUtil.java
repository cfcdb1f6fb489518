/*
 * Thin wrappers over android.util.Log; most use the fixed tag, and some take their own. dMax
 * splits long text into pieces, and the format-taking methods use String.format.
 */
package com.netease.epay.sdk.base.util;

import android.util.Log;

/**
 * The SDK's log, under the tag "epaysdk" unless a tag is given.
 */
public class LogUtil {
    private static final String TAG = "epaysdk";
    /**
     * Each piece that dMax logs holds at most this many characters.
     */
    private static final int MAX_LENGTH = 3000;

    public static void d(String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * Logs a long message in pieces, since the system log cuts long lines.
     */
    public static void dMax(String tag, String msg) {
        String text = String.valueOf(msg);
        // For a text of 7000 characters, this logs characters 0–3000, 3000–6000 and 6000–7000. An
        // empty text logs nothing.
        for (int start = 0; start < text.length(); start += MAX_LENGTH) {
            Log.d(tag, text.substring(start, Math.min(text.length(), start + MAX_LENGTH)));
        }
    }

    public static void v(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void i(String format, Object... args) {
        Log.i(TAG, String.format(format, args));
    }

    public static void w(String tag, String msg, Throwable tr) {
        Log.w(tag, msg, tr);
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, msg, tr);
    }

    public static void e(String tag, String format, Object... args) {
        // With no args, the format is logged as it is, so a stray '%' in a plain message never
        // reaches String.format.
        Log.e(tag, args.length == 0 ? format : String.format(format, args));
    }
}
