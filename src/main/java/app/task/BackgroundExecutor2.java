/*
 * Runs work off the caller's thread either on a new named thread per call or on one shared
 * single-thread executor created on first use.
 */
package app.task;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池
 */
public class BackgroundExecutor2 {
    //   单线程便于任务顺序执行
    public static volatile @Nullable ExecutorService executorService = null;

    /**
     * 切子线程，执行 Runnable
     */
    public static void runOnNewThread(@NonNull Runnable runnable, @NonNull String threadName) {
        new Thread(runnable, threadName).start();
    }

    /**
     * 在线程池中执行
     */
    public static void execute(@NonNull Runnable runnable) {
        // Double-checked locking: volatile publishes the built executor to other threads, and the
        // lock lets only one be created.
        if (executorService == null) {
            synchronized (BackgroundExecutor2.class) {
                if (executorService == null) {
                    executorService = Executors.newSingleThreadExecutor();
                }
            }
        }
        executorService.execute(runnable);
    }


}
