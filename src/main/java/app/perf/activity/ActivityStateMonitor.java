/*
 * Keeps the living activities and a started count from the lifecycle calls made on it; every
 * method is synchronized on the single INSTANCE. The list holds weak references in creation order.
 * getTopActivity therefore walks from the end, skipping collected entries, and a started count
 * above zero means the app is in the foreground.
 */
package app.perf.activity;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Which activities are alive, the last created one on top, and whether any is started (the app
 * is in the foreground).
 */
public class ActivityStateMonitor {
    public static final ActivityStateMonitor INSTANCE = new ActivityStateMonitor();
    public final List<WeakReference<Activity>> activities = new ArrayList<>();
    public int startedCount;

    public static ActivityStateMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void onActivityCreated(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    public synchronized void onActivityStarted() {
        startedCount++;
    }

    public synchronized void onActivityStopped() {
        // Clamped at 0, so an unmatched stop cannot make the count negative.
        startedCount = Math.max(0, startedCount - 1);
    }

    public synchronized void onActivityDestroyed(Activity activity) {
        // Walks backward so that removing index i leaves the indices still to visit unchanged.
        // Entries already collected are dropped on the way.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity item = activities.get(i).get();
            if (item == null || item == activity) {
                activities.remove(i);
            }
        }
    }

    public synchronized Activity getTopActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity item = activities.get(i).get();
            if (item != null) {
                return item;
            }
        }
        return null;
    }

    public synchronized boolean isForeground() {
        return startedCount > 0;
    }
}
