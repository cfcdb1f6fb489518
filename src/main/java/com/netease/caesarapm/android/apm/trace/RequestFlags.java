/*
 * Builds the flags header value, "rqt=" followed by the current milliseconds.
 */
package com.netease.caesarapm.android.apm.trace;

public class RequestFlags {

    public static String create() {
        return "rqt=" + System.currentTimeMillis();
    }
}
