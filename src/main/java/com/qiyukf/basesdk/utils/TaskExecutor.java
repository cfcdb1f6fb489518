/*
 * A named thread pool whose waiting tasks are ordered by priority and then by submission order.
 * The constructor calls startup, and execute wraps each Runnable in a PriorityRunnable so the
 * PriorityBlockingQueue can order it. The queue has no bound, so it accepts every task and the
 * pool runs at most config.core threads. After shutdown, execute drops tasks without notice until
 * startup builds a new pool.
 */
package com.qiyukf.basesdk.utils;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A named thread pool whose queued tasks run by priority (higher first), then in the order given.
 */
public class TaskExecutor {

    public static class Config {
        public final int core;
        public final int max;
        public final int keepAliveSeconds;

        public Config(int core, int max, int keepAliveSeconds) {
            this.core = core;
            this.max = max;
            this.keepAliveSeconds = keepAliveSeconds;
        }
    }

    public static final Config singleThreadConfig = new Config(1, 1, 60);
    public static final Config defaultConfig = new Config(3, 3, 60);

    private static final int DEFAULT_PRIORITY = 0;
    /**
     * Shared by every TaskExecutor; each wrapped task takes the next value, which breaks ties
     * between equal priorities.
     */
    private static final AtomicLong SEQUENCE = new AtomicLong();

    private final String name;
    private final Config config;
    /**
     * When true, idle core threads also end after keepAliveSeconds, so an unused pool holds no
     * threads.
     */
    private final boolean allowCoreTimeout;
    private ThreadPoolExecutor executor;

    public TaskExecutor(String name, Config config, boolean allowCoreTimeout) {
        this.name = name;
        this.config = config;
        this.allowCoreTimeout = allowCoreTimeout;
        startup();
    }

    public TaskExecutor(String name) {
        this(name, defaultConfig, true);
    }

    /**
     * Does nothing while a live pool exists; after shutdown it builds a fresh pool with a new
     * counter, so thread names restart at name#1.
     */
    public synchronized void startup() {
        if (executor != null && !executor.isShutdown()) {
            return;
        }
        final AtomicInteger count = new AtomicInteger();
        executor = new ThreadPoolExecutor(config.core, config.max, config.keepAliveSeconds, TimeUnit.SECONDS,
                new PriorityBlockingQueue<Runnable>(), new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        return new Thread(r, name + "#" + count.incrementAndGet());
                    }
                });
        executor.allowCoreThreadTimeOut(allowCoreTimeout);
    }

    public synchronized void shutdown() {
        if (executor != null) {
            executor.shutdown();
            // Clearing the field is what makes later execute calls drop their tasks instead of
            // throwing from the shut pool.
            executor = null;
        }
    }

    public void execute(Runnable runnable) {
        execute(runnable, DEFAULT_PRIORITY);
    }

    public synchronized void execute(Runnable runnable, int priority) {
        if (executor != null) {
            // Only tasks that find every core thread busy wait in the queue; the queue compares
            // entries with compareTo, so every submission must go through this wrapper.
            executor.execute(new PriorityRunnable(runnable, priority));
        }
    }

    private static final class PriorityRunnable implements Runnable, Comparable<PriorityRunnable> {
        private final Runnable runnable;
        private final int priority;
        private final long sequence = SEQUENCE.getAndIncrement();

        PriorityRunnable(Runnable runnable, int priority) {
            this.runnable = runnable;
            this.priority = priority;
        }

        @Override
        public void run() {
            runnable.run();
        }

        @Override
        public int compareTo(PriorityRunnable other) {
            if (priority != other.priority) {
                // Negative sorts first: priority 5 against 0 gives -1, so the 5 runs first; with
                // equal priorities the lower sequence (earlier task) runs first.
                return priority > other.priority ? -1 : 1;
            }
            return Long.compare(sequence, other.sequence);
        }
    }
}
