package app.context.thread;

import app.task.BackgroundExecutor;

/**
 * Runs short work off the main thread (log files, caches, checks) on the app's shared background
 * pool.
 */
public class ThreadPool {

    public static void execute(Runnable runnable) {
        BackgroundExecutor.getInstance().execute(runnable);
    }

    /** The task runs under the given thread name, which shows in traces and logs. */
    public static void execute(final Runnable runnable, final String name) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Thread thread = Thread.currentThread();
                String oldName = thread.getName();
                thread.setName(name);
                try {
                    runnable.run();
                } finally {
                    thread.setName(oldName);
                }
            }
        });
    }

    public static void post(Runnable runnable) {
        execute(runnable);
    }
}
