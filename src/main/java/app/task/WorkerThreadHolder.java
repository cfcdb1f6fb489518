/*
 * Lazily creates one background-priority HandlerThread shared by all callers and exposes its
 * Looper.
 */
package app.task;

import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import androidx.annotation.Nullable;

/**
 * 可复用的 子线程
 *
 */
public class WorkerThreadHolder {

    public static @Nullable
    HandlerThread handlerThread = null;

    /**
     * synchronized so concurrent first calls create and start only one thread.
     */
    public static synchronized HandlerThread getThread() {
        if (null == handlerThread) {
            handlerThread = new HandlerThread(WorkerThreadHolder.class.getSimpleName(), Process.THREAD_PRIORITY_BACKGROUND);
            handlerThread.start();
        }
        return handlerThread;
    }

    public static Looper getLooper2() {
        // HandlerThread.getLooper waits until the started thread has prepared its Looper.
        return getThread().getLooper();
    }
}
