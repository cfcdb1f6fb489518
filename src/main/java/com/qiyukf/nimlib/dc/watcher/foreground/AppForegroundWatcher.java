/*
 * Tracks whether any activity of the app is started by counting start and stop lifecycle callbacks
 * registered on the Application, and tells observers when the count moves between zero and
 * positive. init registers the callbacks once; stop unregisters them and resets the count, so
 * counting resumes only after another init. The count is guarded by the class lock. Observers sit
 * in a copy-on-write list, so notices run outside the lock and an observer may add or remove
 * observers while being told.
 */
package com.qiyukf.nimlib.dc.watcher.foreground;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Counts the app's started activities: the app is in the foreground while one is started, and
 * the observers hear each change.
 */
final class AppForegroundWatcher {

    private static final List<AppForegroundWatcherCompat.Observer> observers = new CopyOnWriteArrayList<>();
    private static Callbacks callbacks;
    /**
     * Activities between onActivityStarted and onActivityStopped; it never goes below zero.
     */
    private static int started;

    private AppForegroundWatcher() {
    }

    static synchronized void init(Context context) {
        // A second call, or a context whose application context is not an Application, does
        // nothing.
        if (callbacks != null || !(context.getApplicationContext() instanceof Application)) {
            return;
        }
        callbacks = new Callbacks();
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(callbacks);
    }

    static synchronized void stop(Context context) {
        if (callbacks != null && context.getApplicationContext() instanceof Application) {
            ((Application) context.getApplicationContext()).unregisterActivityLifecycleCallbacks(callbacks);
        }
        callbacks = null;
        started = 0;
    }

    static synchronized boolean isForeground() {
        return started > 0;
    }

    static synchronized boolean isBackground() {
        return started == 0;
    }

    static void addObserver(AppForegroundWatcherCompat.Observer o) {
        // Null and already-present observers are ignored, so each listed observer hears a change
        // once.
        if (o != null && !observers.contains(o)) {
            observers.add(o);
        }
    }

    static void removeObserver(AppForegroundWatcherCompat.Observer o) {
        observers.remove(o);
    }

    private static final class Callbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityStarted(Activity activity) {
            boolean wasBackground;
            synchronized (AppForegroundWatcher.class) {
                // The old count is read under the same lock as the increment, so only the start
                // that moves 0 to 1 notifies; two activities started in a row give one
                // onAppInForeground.
                wasBackground = started == 0;
                started++;
            }
            // Observers are called after the lock is released.
            if (wasBackground) {
                for (AppForegroundWatcherCompat.Observer o : observers) {
                    o.onAppInForeground();
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            boolean nowBackground;
            synchronized (AppForegroundWatcher.class) {
                // Clamped at zero so a stop without a matching start, such as one arriving after
                // stop() reset the count, cannot drive it negative.
                started = Math.max(0, started - 1);
                nowBackground = started == 0;
            }
            if (nowBackground) {
                for (AppForegroundWatcherCompat.Observer o : observers) {
                    o.onAppInBackground();
                }
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
