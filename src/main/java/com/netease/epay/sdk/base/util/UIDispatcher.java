package com.netease.epay.sdk.base.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread, or on a given looper's thread.
 */
public class UIDispatcher {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Runs at once when called on the main thread, else posts.
     */
    public static void runOnUiThread(Object tag, Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /**
     * Posts to looper's thread (the main thread when looper is null).
     */
    public static void runOnLooperThread(Object tag, Runnable runnable, Looper looper) {
        new Handler(looper == null ? Looper.getMainLooper() : looper).post(runnable);
    }
}
