/*
 * Posts runnables to the main thread through one lazily created handler and records each posted
 * runnable under a caller key, as weak references in a static map. postOnLooper runs the task at
 * once when no looper is given or the caller is already on the looper's thread. It posts the task
 * only when the looper is the main one and otherwise does not run it.
 */
package com.netease.epay.verifysdk.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * post ui-related task on main thread
 */
public class MainThreadHelper {
    public static Handler mainHandler;

    /**
     * runnables posted for each key, held by weak references.
     */
    public static Map<Object, List<WeakReference<Runnable>>> pendingRunnables = new HashMap<>();

    /**
     * A null key still posts the runnable but does not record it.
     */
    public static void post(@Nullable Object key, @NonNull Runnable runnable) {
        if (mainHandler == null) {
            synchronized (MainThreadHelper.class) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        trackRunnable(key, runnable);
        mainHandler.post(runnable);
    }

    public static void postOnLooper(@Nullable Object key, @NonNull Runnable runnable, @Nullable Looper looper) {
        // Runs synchronously before returning and records nothing.
        if ((looper == null) || looper.getThread() == Thread.currentThread()) {
            runnable.run();
        } else if (Looper.getMainLooper() == looper) {
            if (mainHandler == null) {
                synchronized (MainThreadHelper.class) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
            trackRunnable(key, runnable);
            mainHandler.post(runnable);
        }
    }

    /**
     * Synchronized on the class, the same lock used to create the handler. Entries for a key build
     * up with each call, and posting the same runnable twice records it twice.
     */
    public static synchronized void trackRunnable(@Nullable Object key, @NonNull Runnable runnable) {
        if (key == null) {
            return;
        }

        List<WeakReference<Runnable>> loc = null;
        if (!pendingRunnables.containsKey(key)) {
            loc = new ArrayList<>();
            pendingRunnables.put(key, loc);
        } else {
            loc = pendingRunnables.get(key);
        }
        if (loc != null) {
            // A weak reference lets the runnable be collected once the handler has run and
            // released it.
            loc.add(new WeakReference<>(runnable));
        }
    }
}
