/*
 * Runs a chain of tasks in list order, each on the thread its threadType picks, handing each
 * task's return value to the next task and finally to the callback. executeNext starts at the
 * index in counter; each TaskRunnable, after its function returns, increments counter and calls
 * dispatchTask for the next index, so control moves between threads without blocking. The chain
 * ends with onResult once the index passes the last task, onError when a function throws, or
 * onCancelled when cancelled is set before a dispatch.
 */
package app.task;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.log.LogFacade;
import app.util3.CollectionUtils;

/**
 * 任务调度器
 * 可支持任务的切线程调度、任务结果数据传递给下一任务、任务结果的回调
 */
public class TaskScheduler {

    /**
     * 任务函数
     *
     * @param <Result> 任务返回值数据类型
     * @param <Params> 任务参数数据类型
     */
    public interface TaskFunction<Result, Params> {

        Result call(@Nullable Params arg) throws Exception;
    }


    /**
     * 任务描述
     *
     * @param <Result> 任务返回值数据类型
     * @param <Params> 任务参数数据类型
     */
    public static class TaskInfo<Result, Params> {
        public final TaskFunction<Result, Params> function; // 任务函数
        @Nullable
        public Params argument; //任务函数的参数值
        public final int threadType; //指定任务所在线程


        public TaskInfo(TaskFunction<Result, Params> function, int threadType, @Nullable Params argument) {
            this.function = function;
            this.argument = argument;
            this.threadType = threadType;
        }

        @Nullable
        private Object getArgument() {
            return argument;
        }

        private void setArgument(Object argument) {
            this.argument = (Params) argument;
        }
    }

    /**
     * 任务回调
     */
    public interface TaskCallback {

        void onResult(@Nullable Object result);

        void onError(Exception e);

        void onCancelled();
    }

    /**
     * Inner class, so it reads and advances the scheduler's counter and callback; a thrown
     * exception stops the chain, with no later task and no onResult.
     */
    public class TaskRunnable implements Runnable {
        public TaskInfo task;

        public TaskRunnable(TaskInfo task) {
            this.task = task;
        }

        @Override
        public void run() {
            try {
                Object ret = null;
                if (task != null && task.function != null) {
                    ret = task.function.call(task.argument);
                }
                // The next dispatch and the final callback run on this task's thread. With A on
                // main and B with threadType 2, started with x: A(x) gives r1, counter becomes 1,
                // B(r1) gives r2 on the worker, counter becomes 2, and onResult(r2) runs on the
                // worker.
                dispatchTask(counter.incrementAndGet(), ret);
            } catch (Exception e) {
                if (callback != null) {
                    callback.onError(e);
                }
                LogFacade.error("TaskSchedule", e);
            }
        }

        public int getThreadType() {
            return task.threadType;
        }
    }

    private final static int RUN_MAIN_IMMEDIATELY = 0;
    private final static int RUN_NEW_THREAD = 1;
    private final static int RUN_WORKER = 2;
    private final static int RUN_IO = 3;

    public final List<TaskRunnable> tasks = new ArrayList<>();
    public @Nullable
    TaskCallback callback = null;
    public final AtomicInteger counter = new AtomicInteger(0);
    public final AtomicBoolean cancelled = new AtomicBoolean(false);

    /**
     * 任务调度，指定任务顺序，及任务线程切换
     *
     * @param tasks    依次执行的任务列表
     * @param callback 任务结果的回调
     */
    public TaskScheduler(@NonNull List<TaskInfo> tasks, @Nullable TaskCallback callback) {
        if (tasks != null) {
            for (TaskInfo task : tasks) {
                this.tasks.add(new TaskRunnable(task));
            }
            // With a null task list the callback is not stored either.
            this.callback = callback;
        }
    }

    /**
     * 从当前进度开始执行任务
     */
    public void executeNext() {
        if (CollectionUtils.isEmpty(tasks)) {
            if (callback != null) {
                callback.onResult(null);
            }
        } else {
            // The first dispatched task gets its own constructor argument, passed back in as
            // preTaskResult.
            dispatchTask(counter.get(), tasks.get(counter.get()).task.getArgument());
        }

    }

    /**
     * 任务调度
     */
    public final void dispatchTask(int index, @Nullable Object preTaskResult) {
        // Checked only between tasks: a running task completes, and onCancelled replaces the next
        // dispatch.
        if (cancelled.get()) {
            if (callback != null) {
                callback.onCancelled();
            }
            return;
        }
        if (index < 0 || index >= tasks.size()) {
            if (callback != null) {
                callback.onResult(preTaskResult);
            }
            return;
        }
        TaskRunnable runnable = tasks.get(index);
        // For later tasks this replaces the constructor argument with the previous task's result.
        runnable.task.setArgument(preTaskResult);
        if (runnable.getThreadType() == RUN_MAIN_IMMEDIATELY) {
            MainThreadUtils.runOnMainThread(runnable);
        } else if (runnable.getThreadType() == RUN_NEW_THREAD) {
            BackgroundExecutor2.runOnNewThread(runnable, "TaskSchedule");
        } else if (runnable.getThreadType() == RUN_WORKER) {
            BackgroundExecutor2.execute(runnable);
        } else if (runnable.getThreadType() == RUN_IO) {
            BackgroundExecutor.getInstance().execute(runnable);
        } else {
            // Any other threadType runs the task synchronously on the calling thread.
            runnable.run();
        }
    }


}
