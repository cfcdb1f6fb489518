package com.netease.yanxuan.tangram.log;

import android.util.Log;

/**
 * The log of the home page's Tangram cells.
 */
public class LogUtil {
    public static final String TAG = "Tangram";

    /** An error goes to the error level, anything else to debug. */
    public static void log(boolean error, String msg) {
        if (error) {
            Log.e(TAG, msg);
        } else {
            Log.d(TAG, msg);
        }
    }
}
