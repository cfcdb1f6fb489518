/*
 * Each println first forwards the line to the wrapped printer and then flips inMessage. The first
 * call of a pair records the wall and thread-CPU start times and starts the shared sampler. The
 * second call stops the sampler and, if the wall time went over the threshold, posts onBlock to
 * the writer thread. The start values live in fields that println rewrites, so reportBlock copies
 * them into final locals before posting.
 */
package app.anr;

import android.os.SystemClock;
import android.util.Printer;

/**
 * 主线程 Looper 的消息日志 Printer：Looper 在分发每条消息前后各调用一次 println，
 * 据此计算消息耗时，超过阈值时通过 BlockListener 回调，并在消息处理期间启停堆栈采样
 */
public class MessagePrinter implements Printer {
    public interface BlockListener {
        /**
         * @param startTimeMillis wall-clock time from epoch in milliseconds
         * @param endTimeMillis wall-clock time from epoch in milliseconds
         * @param startCpuTime thread cpu time in milliseconds
         * @param endCpuTime thread cpu time in milliseconds
         */
        void onBlock(long startTimeMillis, long endTimeMillis,
                     long startCpuTime, long endCpuTime);
    }

    public long thresholdMillis = 5000L;
    public long startTimeMillis = 0;
    public long startCpuTime = 0;
    public BlockListener listener = null;
    public boolean inMessage = false;
    /**
     * Filled from needBlockCheck. When true, lines that arrive while a debugger is attached are
     * forwarded to the delegate but leave inMessage and the timers untouched.
     */
    public final boolean ignoreDebugger;
    public Printer delegate;

    /**
     * 包装原有的 Printer，收到的消息会先转发给它
     */
    public MessagePrinter(BlockListener blockListener,
                          long thresholdMillis, boolean needBlockCheck,
                          Printer origin) {
        // Rejected up front because the posted runnable calls the listener without a null check.
        if (null == blockListener) {
            throw new IllegalArgumentException("blockListener should not be null.");
        }
        this.listener = blockListener;
        this.thresholdMillis = thresholdMillis;
        this.ignoreDebugger = needBlockCheck;
        this.delegate = origin;
    }

    /**
     * 消息经历的时间大于阈值，就判定为卡顿了
     */
    public final boolean isOverThreshold(long nowWallTimeMillis) {
        // Strictly greater. With a threshold of 5000, a start of 1000 and an end of 6500 give 5500
        // and count as a block, while an end of 6000 gives exactly 5000 and does not.
        long wallTime = nowWallTimeMillis - startTimeMillis;
        return wallTime > thresholdMillis;
    }

    /**
     * 耗时超过阈值的卡顿，在 writer 线程上回调 listener
     */
    public final void reportBlock(final long nowWallTimeMillis) {
        // Copied on the Looper thread, because the next message's println can overwrite these
        // fields before the writer thread runs the callback.
        final long startTimeMillis = MessagePrinter.this.startTimeMillis;
        final long startCpuTime = MessagePrinter.this.startCpuTime;
        // Read here rather than inside the runnable, since currentThreadTimeMillis measures the
        // calling thread and would otherwise time the writer thread.
        final long endCpuTime = SystemClock.currentThreadTimeMillis();
        ThreadHandlers.getWriterHandler().post(new Runnable() {
            @Override
            public void run() {
                listener.onBlock(startTimeMillis, nowWallTimeMillis,
                        startCpuTime, endCpuTime);
            }
        });
    }

    public final void startSampling() {
        if (AnrReporter.getInstance().stackSampler != null) {
            AnrReporter.getInstance().stackSampler.start();
        }
    }

    public final void stopSampling() {
        if (AnrReporter.getInstance().stackSampler != null) {
            AnrReporter.getInstance().stackSampler.stop();
        }
    }

    /**
     * Looper 在消息分发前后交替调用 printer，因此能计算每条消息的耗时
     */
    @Override
    public void println(String msg) {
        if(delegate != null) {
            delegate.println(msg);
        }
        if (ignoreDebugger && android.os.Debug.isDebuggerConnected()) {
            // 如果主线程阻塞在 debugger，就暂时忽略此次卡顿
            return;
        }
        // The message text is never inspected. Start and finish are told apart only by Looper
        // calling println strictly in start-then-finish order.
        if (!inMessage) {
            startTimeMillis = System.currentTimeMillis();
            startCpuTime = SystemClock.currentThreadTimeMillis();
            inMessage = true;
            startSampling();
        } else { // handle message finish
            final long endTimeMillis = System.currentTimeMillis();
            inMessage = false;
            if (isOverThreshold(endTimeMillis)) {
                reportBlock(endTimeMillis);
            }
            // Stopping the sampler does not clear its map, so the posted onBlock can still read
            // the samples of this message.
            stopSampling();
        }
    }
}
