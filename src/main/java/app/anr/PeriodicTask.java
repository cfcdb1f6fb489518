/*
 * Runs onTick repeatedly on the shared loop thread. start posts the runnable after a fixed 4000 ms
 * delay. Each run re-posts itself every intervalMillis for as long as running is true. stop clears
 * the flag and drops the pending post.
 */
package app.anr;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 在 loop 线程上周期执行 onTick 的任务，可启动和停止
 */
public abstract class PeriodicTask {
    public long intervalMillis;
    public AtomicBoolean running = new AtomicBoolean(false);

    /**
     * millis 为 0 时使用 300ms 的间隔
     */
    public PeriodicTask(long millis) {
        this.intervalMillis = 0 == millis ? 300 : millis;
    }

    public Runnable task = new Runnable() {
        @Override
        public void run() {
            onTick();
            synchronized (PeriodicTask.this) {
                if (running.get()) {
                    // Removing before re-posting keeps at most one pending copy of the runnable in
                    // the queue.
                    ThreadHandlers.getLoopHandler().removeCallbacks(task);
                    ThreadHandlers.getLoopHandler().postDelayed(task, intervalMillis);
                }
            }
        }
    };

    public synchronized void start() {
        if (running.get()) {
            return;
        }
        running.set(true);
        ThreadHandlers.getLoopHandler().removeCallbacks(task);
        // The first tick waits 4000 ms, not intervalMillis. A message therefore gets samples only
        // if it runs past about 4000 ms; with a 500 ms interval, a 6000 ms message gets ticks near
        // 4000, 4500, 5000 and 5500 ms.
        ThreadHandlers.getLoopHandler().postDelayed(task, 4000);
    }

    public void stop() {
        if (!running.get()) {
            return;
        }
        running.set(false); // 本次循环结束之后就不会执行了
        ThreadHandlers.getLoopHandler().removeCallbacks(task); // 移除尚未执行的回调
    }

    /**
     * 每个周期执行一次
     */
    public abstract void onTick();
}
