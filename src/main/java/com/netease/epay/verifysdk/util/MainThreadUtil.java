/*
 * Posts runnables to the main thread through one lazily created Handler on the main Looper. Each
 * posted runnable is also recorded under its caller in a static map of weak references.
 * postOnMainThread always posts. postOnLooper posts only when the target is the main looper and
 * the current thread is a different thread.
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

public class MainThreadUtil {

    /**
     * The map holds caller keys strongly and their runnables only weakly.
     */
    private static Map<Object, List<WeakReference<Runnable>>> weakCallbacks = new HashMap<>();
    private static Handler mainHandler;

    public static void postOnMainThread(@Nullable final Object caller, @NonNull Runnable r) {
        if (mainHandler == null) {
            synchronized (MainThreadUtil.class) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        addWeakCallback(caller, r);
        mainHandler.post(r);
    }

    public static void postOnLooper(@Nullable final Object caller, @NonNull Runnable r, @Nullable Looper looper) {
        // A null looper, or the current thread's own looper, runs r immediately on the calling
        // thread.
        if (looper != null && looper.getThread() != Thread.currentThread()) {
            if (Looper.getMainLooper() == looper) {
                if (mainHandler == null) {
                    synchronized (MainThreadUtil.class) {
                        mainHandler = new Handler(Looper.getMainLooper());
                    }
                }
                addWeakCallback(caller, r);
                mainHandler.post(r);
            }
        } else {
            r.run();
        }
    }

    /**
     * Synchronized so that concurrent posts do not modify the HashMap at the same time. A null
     * caller records nothing, and each post by the same caller appends one more entry to that
     * caller's list.
     */
    private static synchronized void addWeakCallback(@Nullable Object caller, @NonNull Runnable r) {
        if (caller == null) {
            return;
        }
        List<WeakReference<Runnable>> callbacks;
        if (!weakCallbacks.containsKey(caller)) {
            callbacks = new ArrayList<>();
            weakCallbacks.put(caller, callbacks);
        } else {
            callbacks = weakCallbacks.get(caller);
        }
        if (callbacks != null) {
            callbacks.add(new WeakReference<Runnable>(r));
        }
    }
}
