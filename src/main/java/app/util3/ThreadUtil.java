/*
 * Posts Runnables to Android Handlers. mainHandler is created on first use on the main Looper and
 * shared by postToMainDelayed and runOnMainThread, while postDelayedOnNewHandler and
 * postToMainThread make a new Handler on each call.
 */
package app.util3;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

public class ThreadUtil {
    public static Handler mainHandler;

    /**
     * new Handler() binds to the calling thread's Looper, so the runnable runs on that thread; the
     * caller must have a Looper.
     */
    public static void postDelayedOnNewHandler(Runnable runnable, long delayMillis) {
        new Handler().postDelayed(runnable, delayMillis);
    }

    public static void postToMainDelayed(Runnable runnable, long delayMillis) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * Registers the handler on the calling thread's queue, which runs it when that queue goes
     * idle; the thread needs a Looper.
     */
    public static void addIdleHandler2(MessageQueue.IdleHandler idleHandler) {
        Looper.myQueue().addIdleHandler(idleHandler);
    }

    /**
     * Runs synchronously when already on the main thread and posts otherwise. A null runnable is
     * logged and dropped.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (runnable == null) {
            LogUtils2.error("HandleUtil, doOnMainThread", "runnable is null");
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
            return;
        }
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }

    /**
     * Always posts, even from the main thread, so the runnable runs after the current message
     * finishes.
     */
    public static void postToMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
