/*
 * Helpers that run work on the main looper or add idle work to the calling thread's message queue.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

import app.log.LogFacade;

public class MainThreadUtils {

    public static void runDelayed(Runnable run, long delayTimeMillis) {
        // Always posts, even from the main thread, so the runnable runs no earlier than the delay.
        new Handler(Looper.getMainLooper()).postDelayed(run, delayTimeMillis);
    }

    //    在主线程执行，已在主线程时直接执行
    public static void runOnMainThread(Runnable runnable) {
        if (runnable == null) {
            LogFacade.info("HandleUtil, doOnMainThread", "runnable is null");
            return;
        }

        // On the main thread the runnable finishes before this returns; elsewhere it is queued and
        // runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }

    }

    /**
     * 在当前线程的消息处理完后调用 idle handler
     */
    public static void addIdleHandler3(MessageQueue.IdleHandler idleHandler) {
        // Looper.myQueue needs a Looper on the calling thread; an idle handler returning false is
        // removed after that call.
        Looper.myQueue().addIdleHandler(idleHandler);
    }
}
