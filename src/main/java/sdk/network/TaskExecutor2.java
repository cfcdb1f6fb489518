/*
 * Runs each task on one shared cached thread pool, which starts threads on demand and reuses idle
 * ones.
 */
package sdk.network;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 执行异步线程任务。
 */
public class TaskExecutor2 {

    public static Executor executor = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
