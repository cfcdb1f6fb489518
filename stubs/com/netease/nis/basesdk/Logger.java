// Stand-in for the carrier quick-login SDK, which the tree lacks and which is not rebuilt (a carrier service): written from its callers.
package com.netease.nis.basesdk;

import android.util.Log;

/**
 * The quick-login SDK's log.
 */
public final class Logger {
    private static final String TAG = "QuickLogin";

    private Logger() {
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
