/*
 * Lazily creates and caches handlers and runs runnables on the main thread, either immediately or
 * by posting.
 */
package com.qiyukf.unicorn.util;

import android.os.Handler;
import android.os.Looper;

import com.qiyukf.basesdk.utils.Handlers;

public class QiyuInitHandler {

    private static final String TAG = "Unicorn";

    private static Handler threadHandler;

    private static Handler uiHandler;

    private synchronized static Handler getThreadHandler() {
        if (threadHandler == null) {
            threadHandler = Handlers.getInstance().newThreadHandler(TAG);
        }
        return threadHandler;
    }

    /**
     * Synchronized on the class so concurrent first calls create only one cached handler.
     */
    private synchronized static Handler getUiHandler() {
        if (uiHandler == null) {
            uiHandler = Handlers.sharedUiHandler();
        }
        return uiHandler;
    }

    public static void runOnUi(Runnable r) {
        // Already on the main looper, the runnable runs synchronously before returning; otherwise
        // it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            getUiHandler().post(r);
        }
    }

    // Currently also runs on the UI thread.
    public static void runOnThread(Runnable r) {
        runOnUi(r);
    }
}
