package app.task;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's shared background thread pool: work that must leave the main thread (files, caches,
 * image callbacks) runs here. Threads are made as needed up to the processor count and end when
 * idle.
 */
public class BackgroundExecutor {
    private static volatile BackgroundExecutor instance;

    private final ThreadPoolExecutor executor;

    private BackgroundExecutor() {
        int threads = Math.max(2, Runtime.getRuntime().availableProcessors());
        final AtomicInteger count = new AtomicInteger();
        executor = new ThreadPoolExecutor(threads, threads, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(@NonNull Runnable runnable) {
                Thread thread = new Thread(runnable, "BackgroundExecutor-" + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        });
        executor.allowCoreThreadTimeOut(true);
    }

    public static BackgroundExecutor getInstance() {
        if (instance == null) {
            synchronized (BackgroundExecutor.class) {
                if (instance == null) {
                    instance = new BackgroundExecutor();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        if (runnable != null && !executor.isShutdown()) {
            executor.execute(runnable);
        }
    }

    public void post(Runnable runnable) {
        execute(runnable);
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    /** Lets the queued work finish and takes no more. */
    public void shutdown() {
        executor.shutdown();
    }
}
