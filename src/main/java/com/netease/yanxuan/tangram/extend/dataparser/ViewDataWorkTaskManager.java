/*
 * Moves JSON-to-model conversion off the UI thread. parse submits a ParseTask to a small thread
 * pool, and each task converts the JSON with fastjson and adds the result to a concurrent queue. A
 * Choreographer frame callback then drains up to POST_EDGE results per frame, sets each weakly
 * held view's mCellModel and calls its onBindModelData. The singleton posts its frame callback in
 * the constructor and reposts it every frame, so once created it runs on every frame.
 */
package com.netease.yanxuan.tangram.extend.dataparser;

import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.view.Choreographer;

import com.alibaba.fastjson.JSON;
import com.netease.yanxuan.tangram.extend.IProguardKeep;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;

import java.lang.ref.WeakReference;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 将JSON转换成数据Model的工作放到子线程执行
 */
class ViewDataWorkTaskManager implements IProguardKeep, Choreographer.FrameCallback {

    private static int sCorePoolSize = 3;  //核心线程池大小
    private static int sMaximumPoolSize = 5;  //线程池最大容量大小
    private static long sKeepAliveTime = 30000L;  //线程池空闲时，线程存活的时间
    private static int sWorkQueueCount = 50;  //BlockedQueue等待队列的长度
    private ThreadPoolExecutor executor;

    private final Handler mMainHandler;

    // 子线程解析结果队列
    private final ConcurrentLinkedQueue<ParseResult> resultQueue = new ConcurrentLinkedQueue<>();

    /**
     * Caps binds per frame at two, so a burst of results is spread over several frames instead of
     * stalling one.
     */
    private static final int POST_EDGE = 2;

    private static ViewDataWorkTaskManager instance = null;

    /**
     * Lazily creates the single instance under the class lock. Its constructor fixes the thread on
     * which results are bound.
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

    private ViewDataWorkTaskManager() {
        mMainHandler = new Handler(Looper.getMainLooper());
        // Three core threads, at most five, idle threads kept for 30 s, and up to 50 waiting
        // tasks. When all five threads are busy and 50 tasks wait, DiscardOldestPolicy silently
        // drops the oldest waiting task, so that view never gets its model from here.
        executor = new ThreadPoolExecutor(sCorePoolSize, sMaximumPoolSize, sKeepAliveTime,
                TimeUnit.MILLISECONDS, new ArrayBlockingQueue<>(sWorkQueueCount),
                new ThreadPoolExecutor.DiscardOldestPolicy());
        // Choreographer.getInstance belongs to the calling thread's Looper and throws on a thread
        // without one. doFrame, and so every bind, runs on the thread that first calls
        // getInstance, so that first call must come from the main thread.
        Choreographer.getInstance().postFrameCallback(this);
    }

    /**
     * Carries one parsed model from a worker thread to the frame callback. viewRef is the same
     * weak reference the task held.
     */
    public static class ParseResult<T> {
        public JSONObject json;
        public Class<T> modelClass;
        public T model;
        public WeakReference<AsyncInflateModelView> viewRef;

        public ParseResult(Class<T> modelClass, T model, WeakReference<AsyncInflateModelView> viewRef, JSONObject json) {
            this.modelClass = modelClass;
            this.model = model;
            this.viewRef = viewRef;
            this.json = json;
        }
    }

    public class ParseTask<T> implements Runnable {
        public JSONObject json;
        public Class<T> modelClass;
        public WeakReference<AsyncInflateModelView> viewRef;

        public ParseTask(JSONObject json, Class<T> modelClass, AsyncInflateModelView view) {
            this.json = json;
            this.modelClass = modelClass;
            // Held weakly so that pending parse work does not keep a discarded view alive.
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            Trace.beginSection("ViewWork parse");
            try {
                // A null json queues nothing, so the view gets no bind from this task.
                if (json == null) {
                    return;
                }

                // Round-trips the org.json object through its string form into fastjson. A
                // conversion exception is not caught here; the trace section still ends in
                // finally, but no result is queued.
                T model = JSON.parseObject(json.toString(), modelClass);
                ParseResult<T> parseResult = new ParseResult<T>(modelClass, model, viewRef, json);
                // The concurrent queue lets several workers add results while the UI thread polls,
                // without any locking.
                resultQueue.add(parseResult);
            } finally {
                Trace.endSection();
            }
        }
    }

    //每帧最多取出POST_EDGE个解析结果，view已被回收时停止
    private void checkAndUpdate() {
        // With five results queued and all views alive, successive frames bind 2, 2 and then 1.
        for (int i = 0; i < POST_EDGE; i++) {
            ParseResult first = resultQueue.poll();
            if (first == null) {
                return;
            }
            AsyncInflateModelView refView = (AsyncInflateModelView) first.viewRef.get();
            if (refView == null) {
                // The polled result is lost, and the rest of the queue waits for the next frame
                // even if their views are alive.
                return;
            }
            // The parsed model becomes the view's model and is bound; as in onBindCellData, a
            // failing bind is logged and does not stop the frame.
            try {
                refView.mCellModel = (YxTangramBaseViewModel) first.model;
                refView.onBindModelData(refView.mCellModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        Trace.beginSection("ViewWork update");
        checkAndUpdate();
        // Frame callbacks fire once, so reposting is what keeps the drain running on every frame.
        Choreographer.getInstance().postFrameCallback(this);
        Trace.endSection();
    }

    /**
     * Up to five tasks parse at once, so results can reach the queue, and be bound, in a different
     * order from these calls.
     */
    public <T> void parse(JSONObject json, Class<T> modelClass, AsyncInflateModelView view) {
        ParseTask<T> worker = new ParseTask<T>(json, modelClass, view);
        executor.execute(worker);
    }
}
