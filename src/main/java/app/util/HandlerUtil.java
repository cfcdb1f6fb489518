/*
 * Posts Runnables to Android message queues, either the calling thread's or the main thread's. A
 * lazily created shared main-thread Handler backs postDelayedOnMain, runOnMainThread and
 * removeCallbacks. postDelayed2 and postToMainThread create a new Handler on each call instead.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

import com.netease.talnolor.common.util.LogUtil;

/**
 * Handler工具类
 */
public class HandlerUtil {

    public static Handler mainHandler;


    /**
     * 在当前线程延后执行某任务
     */
    public static void postDelayed2(Runnable task, long delayMillis) {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(task, delayMillis);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        postDelayed2(task, delayMillis);
    }


    /**
     * 延迟执行主线程上的任务
     */
    public static void postDelayedOnMain(Runnable task, long delay) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.postDelayed(task, delay);
    }

    /**
     * 在主线程上运行(没有则排序到消息队列)
     */
    public static void runOnMainThread(Runnable runnable) {
        if (runnable == null) {
            LogUtil.logError("HandleUtil, doOnMainThread", "runnable is null");
            return;
        }
        // On the main thread the task runs synchronously before this call returns; from any other
        // thread it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) { // 主线程直接执行
            runnable.run();
        } else { // 其他线程均走Handler，防止在主线程操作界面
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            mainHandler.post(runnable);
        }
    }

    /**
     * 移除执行在主线程中的任务
     */
    public static void removeCallbacks(Runnable runnable) {
        // Removes only tasks posted through the shared handler; tasks from postToMainThread or
        // postDelayed2 go through other Handler instances and stay queued.
        if (mainHandler != null && runnable != null) {
            mainHandler.removeCallbacks(runnable);
        }
    }

    /**
     * IdleHandler是MessageQueue里面的一个接口
     * 用于定义线程的一些工作，在MessageQueue出现空闲时，系统会自动的执行这些工作
     */
    public static void addIdleHandler2(MessageQueue.IdleHandler idleHandler) {
        // Adds to the calling thread's queue; the handler is kept for later idle periods while its
        // queueIdle returns true.
        Looper.myQueue().addIdleHandler(idleHandler);
    }

    /**
     * 子线程post到主线程
     */
    public static void postToMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
