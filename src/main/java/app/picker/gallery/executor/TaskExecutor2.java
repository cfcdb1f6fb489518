package app.picker.gallery.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The picker's background work (reading the media store, decoding thumbnails).
 */
public class TaskExecutor2 {
    private static final TaskExecutor2 INSTANCE = new TaskExecutor2();
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    public static TaskExecutor2 getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
