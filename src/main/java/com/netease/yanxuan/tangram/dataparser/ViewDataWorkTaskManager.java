/*
 * Parses view data off the main thread and applies it on frames. parse wraps a JSON object, its
 * target class and a view into a task on a small thread pool. The task converts the JSON with
 * fastjson and queues the result together with a weak reference to the view. The single instance
 * registers itself as a Choreographer frame callback when it is created and registers again on
 * every frame. Each frame takes at most two queued results, stores the model on its view and calls
 * onBindModelData.
 */
package com.netease.yanxuan.tangram.dataparser;

import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.view.Choreographer;

import com.alibaba.fastjson.JSON;
import com.netease.yanxuan.tangram.extend.IProguardKeep;

import java.lang.ref.WeakReference;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 用来控制view的数据更新
 * view数据在线程池中异步解析后放入更新队列，每帧最多取出两个结果
 */
class ViewDataWorkTaskManager implements Choreographer.FrameCallback, IProguardKeep {

    private static ViewDataWorkTaskManager instance;

    /**
     * Lazily creates the one instance; the constructor registers the frame callback, so the first
     * call decides which thread's Choreographer drives updates.
     */
    public static ViewDataWorkTaskManager getInstance() {
        if (instance == null) {
            synchronized (ViewDataWorkTaskManager.class) {
                if (instance == null) {
                    instance = new ViewDataWorkTaskManager();
                }
            }
        }
        return instance;
    }

    /**
     * Filled by pool threads and drained by doFrame, hence a concurrent queue.
     */
    private final ConcurrentLinkedQueue<ParseResult> resultQueue = new ConcurrentLinkedQueue<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private static int sCorePoolSize = 3;
    private static int sMaximumPoolSize = 5;
    private static long sKeepAliveTime = 30000;
    private static int sWorkQueueCount = 50;

    private static final int POST_EDGE = 2;

    /**
     * With 5 threads busy and 50 tasks waiting, a new task evicts the oldest waiting one, and that
     * view never receives its parse result.
     */
    private ThreadPoolExecutor executor = new ThreadPoolExecutor(sCorePoolSize, sMaximumPoolSize, sKeepAliveTime,
            TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(sWorkQueueCount), new ThreadPoolExecutor.DiscardOldestPolicy());

    private ViewDataWorkTaskManager() {
        // Choreographer.getInstance needs a thread with a Looper; doFrame binds views, so this is
        // expected to be the main thread.
        Choreographer.getInstance().postFrameCallback(this);
    }

    public <T> void parse(JSONObject obj, Class<T> clazz, AsyncInflateModelView view) {
        ParseTask<T> task = new ParseTask<>(obj, clazz, view);
        executor.execute(task);
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        Trace.beginSection("ViewWork update");
        checkAndUpdate();
        // A frame callback fires once only, so it is posted again to run on every frame.
        Choreographer.getInstance().postFrameCallback(this);
        Trace.endSection();
    }

    private void checkAndUpdate() {
        // POST_EDGE caps work per frame: for example, five queued results are applied over three
        // frames as 2, 2 and 1.
        for (int i = 0; i < POST_EDGE; i++) {
            ParseResult parseResult = resultQueue.poll();
            if (parseResult == null) {
                break;
            }
            AsyncInflateModelView view = (AsyncInflateModelView) parseResult.viewRef.get();
            if (view == null) {
                // The result whose view was collected is already polled and is dropped; the rest
                // of the queue waits for the next frame.
                break;
            }
            // The parsed model becomes the view's model and is bound; as in onBindCellData, a
            // failing bind is logged and does not stop the frame.
            try {
                view.mCellModel = parseResult.parsedObject;
                view.onBindModelData(view.mCellModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 数据解析任务，异步执行
     */
    private class ParseTask<T> implements Runnable {
        /**
         * A weak reference, so queued tasks and results do not keep a discarded view alive.
         */
        WeakReference<AsyncInflateModelView> viewRef;
        JSONObject jsonObject;
        Class<T> targetClass;

        private ParseTask(JSONObject jsonObject, Class<T> targetClass, AsyncInflateModelView view) {
            this.jsonObject = jsonObject;
            this.targetClass = targetClass;
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            Trace.beginSection("ViewWork parse");
            try {
                if (jsonObject == null) {
                    // No result is queued for null JSON, so the view is never updated from this
                    // task.
                    return;
                }
                // The JSON is printed to a string and parsed again by fastjson into the target
                // class; a parse that throws queues nothing.
                T result = JSON.parseObject(jsonObject.toString(), targetClass);
                ParseResult<T> parseResult = new ParseResult<>(targetClass, result, viewRef, jsonObject);
                resultQueue.add(parseResult);
            } finally {
                Trace.endSection();
            }
        }
    }

    /**
     * 存，转换后的数据体
     */
    private static class ParseResult<T> {
        WeakReference<AsyncInflateModelView> viewRef;
        T parsedObject;
        JSONObject jsonObject;
        Class<T> clazz;

        public ParseResult(Class<T> clazz, T result, WeakReference<AsyncInflateModelView> viewRef, JSONObject jsonObject) {
            this.clazz = clazz;
            this.parsedObject = result;
            this.viewRef = viewRef;
            this.jsonObject = jsonObject;
        }
    }
}
