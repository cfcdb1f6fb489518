/*
 * Writes to the Android log under the tag "epayVerify". Both error overloads always log and prefix
 * the message with the caller's file and line number. debug and verbose log only when
 * SdkConfig2.debugEnabled is set, and add no caller information.
 */
package com.netease.epay.verifysdk.util;

import android.util.Log;

import com.netease.epay.verifysdk.SdkConfig2;

public class LogUtil2 {

    private static String TAG = "epayVerify";

    public static void error(String msg) {
        Log.e(TAG, withCallerInfo(msg));
    }

    public static void error(String msg, Throwable e) {
        Log.e(TAG, withCallerInfo(msg), e);
    }

    public static void debug(String msg) {
        if (SdkConfig2.debugEnabled)
            Log.d(TAG, msg);
    }

    public static void verbose(String msg) {
        if (SdkConfig2.debugEnabled)
            Log.v(TAG, msg);
    }


    private static String withCallerInfo(String msg) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        StackTraceElement caller = null;
        boolean f = false;
        for (final StackTraceElement el : stackTrace) {
            // 找出调用 log 方法的元素
            String clzName = el.getClassName();
            boolean itIsMe = clzName.equals(LogUtil2.class.getName());
            if (f && !itIsMe) {
                caller = el;
                break;
            }
            f = itIsMe;
        }

        return "(" + caller.getFileName() + ":" + caller.getLineNumber() + ")" + ":" + msg;
    }
}
