/*
 * Keeps one SkinDelegate per live Activity, keyed by System.identityHashCode, by listening to the
 * application's activity lifecycle once init registers it. onActivityCreated builds a SkinManager
 * for each activity the filter accepts, trackEvent routes a view to that activity's delegate,
 * onActivityStopped schedules an idle check, and onActivityDestroyed releases the delegate and
 * removes its entry. flush asks every stored delegate to refresh its skin.
 */
package tracking2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;

import app.skin.view.SkinDelegate;
import app.skin.view.SkinManager;
import app.monitor.filter.ActivityFilter;

public class LifecycleTracker implements ActivityTracker, Application.ActivityLifecycleCallbacks {

    public static final String TAG = "c";

    public SparseArray<SkinDelegate> trackers = new SparseArray<>();

    public Application application;

    public SkinLifecycle config;

    public ActivityFilter filter;

    @Override
    public void flush() {
        for (int i = 0; i < trackers.size(); i++) {
            int key = trackers.keyAt(i);
            SkinDelegate t = trackers.get(key);
            if (t == null) {
                continue;
            }
            t.refreshSkin();
        }
    }

    @Override
    public void trackEvent(@NonNull Activity activity, @NonNull View view, String name, int type) {
        if (view == null) {
            return;
        }
        // The filter is checked here as well as at creation, so a filter set later also stops
        // routing to delegates that already exist.
        if (filter != null && !filter.shouldTrack(activity)) {
            return;
        }
        // The identity hash is used so the key matches the one stored in onActivityCreated even if
        // the activity overrides hashCode.
        int hash = System.identityHashCode(activity);
        SkinDelegate tracker = trackers.get(hash);
        // Activities created before init, or rejected by the filter at creation, have no delegate,
        // so their views are ignored.
        if (tracker == null) {
            return;
        }
        tracker.applySkinTo(activity, view, name, type);
    }

    public void init(Application application, SkinLifecycle config) {
        this.config = config;
        application.registerActivityLifecycleCallbacks(this);
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (filter != null && !filter.shouldTrack(activity)) {
            return;
        }
        // If building the SkinManager throws, the error is only logged and that activity gets no
        // delegate, so its later events are dropped.
        try {
            SkinDelegate tracker = new SkinManager(activity);
            trackers.put(System.identityHashCode(activity), tracker);
        } catch (Exception e) {
            Log.e(TAG, e + "");
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        SkinDelegate frame = trackers.get(System.identityHashCode(activity));
        if (frame == null) {
            return;
        }
        frame.scheduleIdleCheck();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        SkinDelegate frame = trackers.get(System.identityHashCode(activity));
        if (frame != null) {
            // The delegate is released before its entry is removed, while it can still be found by
            // the activity's key.
            frame.release();
            trackers.remove(System.identityHashCode(activity));
        }
    }

    public void clear() {
        // Drops every entry; unlike onActivityDestroyed it does not call release on the delegates.
        trackers.clear();
    }

    public void setFilter(ActivityFilter filter) {
        // A null filter means every activity is tracked, since each check first tests filter !=
        // null.
        this.filter = filter;
    }
}
