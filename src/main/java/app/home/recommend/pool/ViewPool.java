/*
 * Hands out views by layout resource id. It reuses pooled views when there are any and otherwise
 * inflates with AsyncLayoutInflater. obtainView must run on the main thread. It delivers a pooled
 * view at once, or parks the consumer in pendingConsumers while inflightCounts shows inflations
 * outstanding for that type, or starts one delayed async inflation for that consumer. inflating
 * prevents the same consumer from starting a second inflation before its view arrives.
 */
package app.home.recommend.pool;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import app.util3.LogUtils2;
import util.collection.CollectionUtils2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ViewPool {

    public AsyncLayoutInflater inflater;
    /**
     * Pooled views for each type; remove(0) takes the oldest.
     */
    public SparseArray<List<View>> views = new SparseArray<>();
    public SparseArray<List<ViewConsumer>> pendingConsumers = new SparseArray<>();
    public SparseIntArray inflightCounts = new SparseIntArray();
    public Set<ViewConsumer> inflating = new HashSet<>();

    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public ViewPool(@NonNull Context context, List<Object> itemTypes) {
        this.inflater = new AsyncLayoutInflater(context);
    }

    public void obtainView(ViewGroup parent, int viewType, ViewConsumer consumer) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The pool's arrays and sets are not synchronized, so this check keeps every caller on
            // one thread.
            throw new RuntimeException("必须在主线程调用");
        }
        List<View> viewList = views.get(viewType);
        if (!CollectionUtils2.isCollectionEmpty(viewList)) {
            // On the pooled path the view is delivered synchronously and the type's inflight count
            // drops by one.
            View view = viewList.remove(0);
            consumer.consume(view);
            int inflightCount = inflightCounts.get(viewType);
            inflightCounts.put(viewType, inflightCount - 1);
        } else {
            List<ViewConsumer> pConsumers = pendingConsumers.get(viewType);
            int inflightCount = inflightCounts.get(viewType);
            // While inflations are outstanding for this type, the consumer is queued instead of
            // starting another inflation.
            if (inflightCount > 0) {
                if (pConsumers == null) {
                    pConsumers = new ArrayList<>();
                    pendingConsumers.put(viewType, pConsumers);
                }
                pConsumers.add(consumer);
            } else if(!inflating.contains(consumer)){
                inflating.add(consumer);
                inflateAsync(viewType, parent, new AsyncLayoutInflater.OnInflateFinishedListener() {
                    @Override
                    public void onInflateFinished(View view, int resid, ViewGroup parent) {
                        consumer.consume(view);
                        inflating.remove(consumer);
                    }
                });
            }
        }
    }

    public final SafeRunnable wrapTask(Runnable runnable) {
        return new SafeRunnable(runnable);
    }

    public final void inflateAsync(final int viewType, final ViewGroup parent, final AsyncLayoutInflater.OnInflateFinishedListener listener) {
        // The inflation is posted with a 16 ms delay and wrapped in SafeRunnable, so a throw while
        // starting it is reported instead of escaping the handler.
        mainHandler.postDelayed(wrapTask(new Runnable() {
            @Override
            public void run() {
                // viewType is passed straight through as the layout resource id.
                inflater.inflate(viewType, parent, listener);
            }
        }), 16);
    }

    /**
     * Catches any Throwable from the wrapped task and reports it through LogUtils2, so it does not
     * propagate out of the main looper's dispatch.
     */
    public static class SafeRunnable implements Runnable {

        public Runnable runnable;

        public SafeRunnable(Runnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public void run() {
            try {
                runnable.run();
            } catch (Throwable e) {
                LogUtils2.reportException(e);
            }
        }
    }

    /**
     * Receives the view, either synchronously from the pool or later from the inflation callback.
     */
    public interface ViewConsumer {
        void consume(View view);
    }
}
