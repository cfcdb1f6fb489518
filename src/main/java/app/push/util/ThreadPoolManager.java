/*
 * Lazily builds one shared thread pool sized from the processor count and hands it out through a
 * synchronized getter, so concurrent first calls still create only one pool.
 */
package app.push.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
    public static final int corePoolSize = cpuCount + 1;
    public static final int maximumPoolSize = cpuCount * 2 + 1;
    public static ThreadPoolExecutor executor;

    public static synchronized ExecutorService getExecutor() {
        if (executor == null) {
            // With 4 processors the core size is 5 and the maximum is 9. Because the deque is
            // unbounded, extra tasks queue once the core threads are busy, and the pool does not
            // grow past corePoolSize.
            executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, 5L,
                    TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>());
        }
        return executor;

    }
}
