/*
 * Starts two background threads once, when the class is first used, and hands out a Handler for
 * each. The loop handler runs PeriodicTask ticks. The writer handler runs block callbacks posted
 * by MessagePrinter.
 */
package app.anr;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * 持有「循环线程 handler」和「写线程 handler」，各自运行在一个 HandlerThread 上
 */
public class ThreadHandlers {
    public static LooperThread loopHandler = new LooperThread("loop");
    public static LooperThread writerHandler = new LooperThread("writer");

    public static Handler getLoopHandler() {
        return loopHandler.getHandler();
    }

    public static Handler getWriterHandler() {
        return writerHandler.getHandler();
    }

    /**
     * 创建持有 looper 的线程
     */
    public static class LooperThread {
        public Handler handler = null;

        public LooperThread(String name) {
            HandlerThread handlerThread = new HandlerThread("AnrCanary-" + name);
            handlerThread.start();
            // getLooper blocks until the started thread has prepared its looper, so the Handler is
            // usable once the constructor returns.
            handler = new Handler(handlerThread.getLooper());
        }

        public Handler getHandler() {
            return handler;
        }

    }
}
