/*
 * Caches and asynchronously inflates layouts for view holders, keyed by layout resource id.
 * asyncInflate does one of three things: it hands out a cached view at once, queues the listener
 * while inflations for that layout are counted as pending, or schedules a new AsyncLayoutInflater
 * run on the main handler. All bookkeeping uses plain SparseArrays and a HashSet, so calls must
 * come from the main thread, which asyncInflate enforces.
 */
package com.netease.talnolor.module.home.newrecommend.opt;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import app.util3.CollectionUtils;

import com.netease.talnolor.common.util.LogUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AsyncViewPool {

    public SparseArray<List<View>> cachedViews = new SparseArray<>();
    public SparseIntArray pendingCounts = new SparseIntArray();
    public SparseArray<List<OnViewReadyListener>> pendingCallbacks = new SparseArray<>();
    public AsyncLayoutInflater layoutInflater;
    /**
     * Holds listeners whose own inflation is in flight; a repeat request from the same listener
     * starts no second inflation.
     */
    public Set<OnViewReadyListener> inflatingCallbacks = new HashSet<>();
    public List<Object> dataList;
    /**
     * Static, so every pool posts to the same main-looper handler.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface OnViewReadyListener {

        void onViewReady(View view);
    }

    public AsyncViewPool(@NonNull Context context, List<Object> dataList) {
        this.dataList = dataList;
        this.layoutInflater = new AsyncLayoutInflater(context);
    }


    public void asyncInflate(final ViewGroup parent, final int layoutResId, final OnViewReadyListener readyListener) {
        if (Looper.myLooper() != Looper.getMainLooper()){
            throw new RuntimeException("必须在主线程调用");
        }
        List<View> viewList = cachedViews.get(layoutResId);
        if (!CollectionUtils.isEmpty(viewList)) {
            // Takes the oldest cached view and delivers it synchronously, on the caller's stack.
            View matched = viewList.remove(0);
            readyListener.onViewReady(matched);
            // One fewer view is now expected for this layout; for example, a count of 2 becomes 1.
            int pendingCount = pendingCounts.get(layoutResId);
            pendingCounts.put(layoutResId, pendingCount - 1);
        } else {
            List<OnViewReadyListener> listeners = pendingCallbacks.get(layoutResId);
            // While views for this layout are still expected, the listener waits in the queue
            // instead of starting its own inflation.
            if (pendingCounts.get(layoutResId) > 0) {
                if (listeners == null) {
                    listeners = new ArrayList<>();
                    pendingCallbacks.put(layoutResId, listeners);
                }
                listeners.add(readyListener);
            } else {
                if (!inflatingCallbacks.contains(readyListener)) {
                    inflatingCallbacks.add(readyListener);
                    postInflate(layoutResId, parent, new AsyncLayoutInflater.OnInflateFinishedListener() {
                        @Override
                        public void onInflateFinished(View view, int resid, ViewGroup parent) {
                            // AsyncLayoutInflater calls this on the main thread, so the set is
                            // changed on the same thread as asyncInflate.
                            readyListener.onViewReady(view);
                            inflatingCallbacks.remove(readyListener);
                        }
                    });
                }
            }
        }
    }

    public final SafeRunnable wrapTask(Runnable task) {
        return new SafeRunnable(task);
    }

    public final void postInflate(final int layoutId, final ViewGroup parent, final AsyncLayoutInflater.OnInflateFinishedListener onInflateFinishedListener) {
        // The inflate request is delayed 16 ms and wrapped, so an exception from it is reported
        // instead of escaping the handler.
        mainHandler.postDelayed(wrapTask(new Runnable() {
            @Override
            public void run() {
                layoutInflater.inflate(layoutId, parent, onInflateFinishedListener);
            }
        }), 16L);
    }

    /**
     * 捕获任务中抛出的异常并上报
     */
    public static class SafeRunnable implements Runnable {

        public Runnable task;

        public SafeRunnable(Runnable runnable) {
            this.task = runnable;
        }

        @Override
        public void run() {
            try {
                task.run();
            } catch (Throwable throwable) {
                LogUtil.reportException(throwable);
            }
        }
    }
}
