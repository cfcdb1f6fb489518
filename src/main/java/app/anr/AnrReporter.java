/*
 * Joins a stack sampler and a MessagePrinter. The printer sits on the main Looper, starts and
 * stops the sampler around each message, and calls onBlock on the writer thread when a message
 * runs past 5000 ms. onBlock keeps the samples taken inside that window and passes them, with the
 * context stored by AnrCanary, to the feedback uploader.
 */
package app.anr;

import android.os.Looper;
import android.util.Printer;

import app.feedback.log.NetFeedbackUploader;
import util.reflect.ReflectionUtils;
import util.thread.ThreadPool;
import util.collection.CollectionUtils2;

import java.util.ArrayList;

/**
 * 持有主线程的堆栈采样器和消息 Printer，卡顿时取出区间内的堆栈采样并上报
 */
public class AnrReporter implements MessagePrinter.BlockListener {
    public MessagePrinter printer;
    public StackSampler stackSampler;

    public static AnrReporter instance = null;

    public AnrReporter() {
        if (ThreadPool.isEnabled()) {
            // Samples every 500 ms the thread that first calls getInstance. When
            // ThreadPool.isEnabled() is false, stackSampler and printer both stay null.
            stackSampler = new StackSampler(Thread.currentThread(), 500);

            // 通过反射取出主线程 Looper 原有的 Printer，交给 MessagePrinter 转发
            Printer printer = (Printer) ReflectionUtils.getFieldValue(Looper.getMainLooper(),
                    Looper.class, "mLogging");
            // The previous printer is read here, before AnrCanary replaces it with this one, so it
            // keeps receiving every line through the delegate.
            this.printer = new MessagePrinter(this, 5000, true, printer);
        }
    }

    public static AnrReporter getInstance() {
        if (instance == null) {
            synchronized (AnrReporter.class) {
                if (instance == null) {
                    instance = new AnrReporter();
                }
            }
        }
        return instance;
    }

    /**
     * 卡顿回调：取出卡顿区间内的堆栈采样并上报
     */
    @Override
    public void onBlock(long startTimeMillis, long endTimeMillis, long startCpuTime, long endCpuTime) {
        // Samples come back in insertion order, so index 0 is the earliest one in the window. An
        // empty list means no tick landed strictly inside it.
        ArrayList<String> stackSamples = stackSampler.getStackTracesBetween(startTimeMillis, endTimeMillis);
        if (CollectionUtils2.isCollectionEmpty(stackSamples)) {
            return;
        }

        // 第一条采样停在 nativePollOnce 时主线程处于等待状态，不记录
        String mainThreadStack = stackSamples.get(0);
        if (mainThreadStack != null && (mainThreadStack.contains("MessageQueue.nativePollOnce"))) {
            return;
        }

        if (!stackSamples.isEmpty()) {
            NetFeedbackUploader.getInstance().reportAnr(AnrCanary.getInstance().getContext(), startTimeMillis,
                    endTimeMillis, startCpuTime, endCpuTime, stackSamples);
        }
    }
}
