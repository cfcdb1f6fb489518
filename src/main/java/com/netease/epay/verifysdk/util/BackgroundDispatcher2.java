/*
 * Runs submitted tasks on one process-wide thread pool, reached through a lazily created
 * singleton. getInstance uses double-checked locking on a volatile field, and execute hands each
 * runnable straight to the pool.
 */
package com.netease.epay.verifysdk.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class BackgroundDispatcher2 {
    private final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadCounter = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            // Threads are named "BackgroundDispatcher #1", "#2" and so on, counting from 1.
            return new Thread(r, "BackgroundDispatcher #" + threadCounter.getAndIncrement());
        }
    };
    /**
     * Core size 2, maximum 5, 10-second keep-alive. Because the LinkedBlockingQueue is unbounded,
     * tasks wait in the queue once two threads are busy, so the pool never grows past two threads.
     */
    private ExecutorService executor = new ThreadPoolExecutor(
            2, 5, 10, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(), threadFactory
    );
    private volatile static BackgroundDispatcher2 instance;

    private BackgroundDispatcher2() {
    }

    public static BackgroundDispatcher2 getInstance() {
        if (instance == null) {
            synchronized (BackgroundDispatcher2.class) {
                if (instance == null) {
                    instance = new BackgroundDispatcher2();
                }
            }
        }
        return instance;
    }

    public synchronized void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
