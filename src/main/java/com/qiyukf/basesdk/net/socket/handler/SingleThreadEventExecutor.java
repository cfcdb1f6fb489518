/*
 * Runs submitted tasks one after another on a single dedicated thread, which starts the first time
 * a task arrives from another thread. execute queues work in taskQueue and postDelayed queues it
 * in delayTaskQueue; runAllTasks moves due delayed tasks across before draining, and the subclass
 * supplies the loop (run), the wake signal (wakeup) and teardown (cleanup). The state counter only
 * moves forward from NOT_STARTED to TERMINATED. When the subclass loop returns, the thread drains
 * any remaining tasks through confirmShutdown, calls cleanup, marks the executor terminated and
 * releases threadLock.
 */
package com.qiyukf.basesdk.net.socket.handler;

import android.os.SystemClock;

import com.qiyukf.basesdk.log.NimLog;
import com.qiyukf.basesdk.net.socket.channel.DelayTask;

import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class SingleThreadEventExecutor implements Executor {

    public static final String TAG = SingleThreadEventExecutor.class.getSimpleName();

    /**
     * The state values rise with each lifecycle stage, so isShuttingDown and isShutdown can test
     * "at least this stage" with a single >= comparison.
     */
    public static final int ST_NOT_STARTED = 1;

    public static final int ST_STARTED = 2;

    public static final int ST_SHUTTING_DOWN = 3;

    public static final int ST_SHUTDOWN = 4;

    public static final int ST_TERMINATED = 5;

    public final Queue<Runnable> taskQueue;

    public final Queue<DelayTask> delayTaskQueue;

    public final Thread thread;

    public final AtomicInteger state = new AtomicInteger(ST_NOT_STARTED);

    /**
     * Starts with zero permits and gets exactly one release when the thread terminates, so a
     * caller acquiring it blocks until teardown has finished.
     */
    public final Semaphore threadLock = new Semaphore(0);

    public SingleThreadEventExecutor() {
        thread = new Thread(new Runnable() {

            // The compare-and-set loop raises the state to at least SHUTTING_DOWN but never lowers
            // SHUTDOWN or a later stage set by another thread.
            private void cleanupAndTerminate() {
                int oldState;
                for (; ; ) {
                    oldState = state.get();
                    if (oldState >= ST_SHUTTING_DOWN || state.compareAndSet(oldState, ST_SHUTTING_DOWN)) {
                        break;
                    }
                }

                // confirmShutdown returns false only when it ran tasks while the state is still
                // SHUTTING_DOWN, so this loop repeats until a pass finds no tasks or shutdown is
                // confirmed.
                try {
                    // Run all remaining tasks.
                    for (; ; ) {
                        if (confirmShutdown()) {
                            break;
                        }
                    }
                } finally {
                    // The nested finally ensures that TERMINATED is set and the lock released even
                    // if cleanup throws.
                    try {
                        cleanup();
                    } finally {
                        state.set(ST_TERMINATED);
                        threadLock.release();
                        if (!taskQueue.isEmpty()) {
                            NimLog.w(TAG, "An event executor terminated with " +
                                    "non-empty task queue (" + taskQueue.size() + ')');
                        }
                    }
                }
            }

            @Override
            public void run() {
                try {
                    // Any Throwable from the subclass loop is logged rather than propagated, and
                    // the finally block always runs the teardown.
                    SingleThreadEventExecutor.this.run();
                } catch (Throwable t) {
                    NimLog.e(TAG, "Unexpected exception from an event executor: ", t);
                } finally {
                    cleanupAndTerminate();
                }
            }
        });
        thread.setName("Socket-Thread");
        thread.setPriority(Thread.MAX_PRIORITY);
        taskQueue = new LinkedBlockingQueue<Runnable>();
        delayTaskQueue = new PriorityBlockingQueue<DelayTask>();
    }

    public static void reject() {
        throw new RejectedExecutionException("event executor terminated");
    }

    /**
     * Rejects only from SHUTDOWN onward, so tasks added while SHUTTING_DOWN are still accepted and
     * drained.
     */
    private void addTask(Runnable task) {
        if (task == null) {
            throw new NullPointerException("task");
        }
        if (isShutdown()) {
            reject();
        }
        taskQueue.add(task);
    }

    /**
     * Only the head is inspected, so the first entry whose execute time is still ahead stops the
     * scan; cancelled due entries are dropped rather than run. Example: with heads due at 1000 and
     * 1500 and a current time of 1200, the first moves across and the scan stops at the second.
     */
    private void fetchFromDelayedQueue() {
        for (; ; ) {
            DelayTask delayTask = delayTaskQueue.peek();
            if (delayTask == null) {
                break;
            } else {
                final long currentTime = SystemClock.elapsedRealtime();
                if (delayTask.getExecuteTime() > currentTime) {
                    break;
                }
                delayTaskQueue.remove(delayTask);

                if (!delayTask.isCancelled()) {
                    taskQueue.add(delayTask);
                }
            }
        }
    }

    private Runnable pollTask() {
        return taskQueue.poll();
    }

    private boolean removeTask(Runnable task) {
        if (task == null) {
            throw new NullPointerException("task");
        }
        return taskQueue.remove(task);
    }

    /**
     * Checking before the compare-and-set skips the atomic operation in the common started case,
     * and the compare-and-set lets exactly one racing caller start the thread.
     */
    private void startThread() {
        if (state.get() == ST_NOT_STARTED) {
            if (state.compareAndSet(ST_NOT_STARTED, ST_STARTED)) {
                thread.start();
            }
        }
    }

    /**
     * Must run on the executor thread. It returns true when a drain pass finds no tasks or the
     * state has reached SHUTDOWN. If tasks ran but the state is only SHUTTING_DOWN, it wakes the
     * loop and returns false so the caller drains again.
     */
    public boolean confirmShutdown() {
        if (!isShuttingDown()) {
            return false;
        }

        if (!inEventLoop()) {
            throw new IllegalStateException("must be invoked from an event loop");
        }

        if (runAllTasks()) {
            if (isShutdown()) {
                // Executor 是否已经关闭
                // Executor can be shut down during the above operation.
                return true;
            }
            // Not shutdown yet; a task may have been submitted while running the tasks above.
            wakeup(true);
            return false;
        }

        if (isShutdown()) {
            // Executor can be shut down during the above operation.
            return true;
        }

        return true;
    }

    /**
     * 计算出下次要执行的任务还需要多久
     */
    public long delay() {
        // Cancelled entries at the head are discarded (remove() takes the head) until a live one
        // or an empty queue is found.
        DelayTask delayTask = null;
        for (; ; ) {
            if (delayTask == null) {
                if (delayTaskQueue.size() > 0) {
                    delayTask = delayTaskQueue.peek();
                } else {
                    break;
                }
                if (delayTask.isCancelled()) {
                    delayTaskQueue.remove();
                    delayTask = null;
                }
            } else {
                break;
            }
        }
        // The result is in milliseconds and is zero or negative when the task is already due.
        // Example: due at 5000 with the clock at 4200 gives 800. An empty queue yields a 15-second
        // default wait.
        if (delayTask != null) {
            return delayTask.getExecuteTime() - SystemClock.elapsedRealtime();
        }
        return 15 * 1000;
    }

    /**
     * Keeps polling until the queue is empty, so tasks enqueued by running tasks run in the same
     * pass. Exceptions are logged so that one failing task does not stop the rest. It returns
     * false only when nothing ran at all.
     */
    public boolean runAllTasks() {
        fetchFromDelayedQueue();
        Runnable task = pollTask();
        if (task == null) {
            return false;
        }
        for (; ; ) {
            try {
                task.run();
            } catch (Throwable t) {
                NimLog.w(TAG, "A task raised an exception.", t);
            }

            task = pollTask();
            if (task == null) {
                return true;
            }
        }
    }

    public abstract void cleanup();

    public abstract void run();

    public abstract void wakeup(boolean inEventLoop);

    public boolean hasTasks() {
        return !taskQueue.isEmpty();
    }

    public boolean inEventLoop() {
        final Thread currentThread = Thread.currentThread();
        return currentThread == thread;
    }

    public boolean isShutdown() {
        return state.get() >= ST_SHUTDOWN;
    }

    public boolean isShuttingDown() {
        return state.get() >= ST_SHUTTING_DOWN;
    }

    /**
     * Does not start the thread or check the shutdown state. The wakeup lets a sleeping loop
     * recompute its wait from delay().
     */
    public void postDelayed(DelayTask task) {
        delayTaskQueue.add(task);
        wakeup(inEventLoop());
    }

    @Override
    public void execute(Runnable task) {
        if (task == null) {
            throw new NullPointerException("task");
        }

        boolean inEventLoop = inEventLoop();
        if (inEventLoop) {
            addTask(task);
        } else {
            startThread();
            addTask(task);
            // Rechecks after enqueueing, in case a shutdown raced in between. The task is rejected
            // only if it is still in the queue; one already taken by the loop is not rejected.
            if (isShutdown() && removeTask(task)) {
                reject();
            }
        }

        wakeup(inEventLoop);
    }

    /**
     * Returns at once if any shutdown stage has been reached, so only NOT_STARTED or STARTED reach
     * the compare-and-set, which retries if the state changed concurrently.
     */
    public void shutdown() {
        if (isShutdown()) {
            return;
        }

        boolean inEventLoop = inEventLoop();
        for (; ; ) {
            if (isShuttingDown()) {
                return;
            }
            int oldState = state.get();
            int newState;
            boolean wakeup;
            if (inEventLoop) {
                newState = ST_SHUTDOWN;
                wakeup = true;
            } else {
                switch (oldState) {
                    case ST_NOT_STARTED:
                    case ST_STARTED:
                    case ST_SHUTTING_DOWN:
                        newState = ST_SHUTDOWN;
                        wakeup = true;
                        break;
                    default:
                        newState = oldState;
                        wakeup = false;
                }
            }
            if (state.compareAndSet(oldState, newState)) {
                // A jump straight from NOT_STARTED to SHUTDOWN leaves the thread unstarted, and
                // startThread cannot start it because the state is no longer NOT_STARTED. Starting
                // it here lets its run-and-teardown path execute.
                if (oldState == ST_NOT_STARTED) {
                    thread.start();
                }
                if (wakeup) {
                    wakeup(inEventLoop);
                }
                return;
            }
        }
    }
}
