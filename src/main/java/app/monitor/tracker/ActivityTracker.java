/*
 * Keeps one SkinViewManager per live activity and routes skin work to it. attach registers the
 * tracker as an application lifecycle observer. After that it creates a manager when an activity
 * is created and the filter allows it, asks that manager to register its idle handler on stop, and
 * releases and forgets it on destroy. In between, dispatchViewEvent hands each created view to its
 * activity's manager, and dispatchAll calls applySkin on every manager. All these paths share one
 * map keyed by the activity's identity hash code.
 */
package app.monitor.tracker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;

import app.logging.LogFacade;
import app.monitor.filter.ActivityFilter;
import skin.view.SkinViewCallbacks;
import skin.view.SkinViewManager;

/**
 * Activity Tracker
 */
public class ActivityTracker implements ViewTracker, Application.ActivityLifecycleCallbacks {

    public Application application;

    /**
     * Keyed by System.identityHashCode(activity). An activity without an entry, because it was
     * filtered out or its manager failed to build, is skipped by every other method.
     */
    public SparseArray<SkinViewCallbacks> trackers = new SparseArray<>();

    /**
     * Null means every activity is tracked; it is checked both at creation and on each view event.
     */
    public ActivityFilter filter;

    public static final String TAG = ActivityTracker.class.getSimpleName();

    public ActivityTracker() {
    }

    @Override
    public void dispatchAll() {
        for (int i = 0; i < trackers.size(); i++) {
            SparseArray<SkinViewCallbacks> array = trackers;
            SkinViewCallbacks skinViewCallbacks = array.get(array.keyAt(i));
            if (skinViewCallbacks != null) {
                skinViewCallbacks.applySkin();
            }
        }
    }

    @Override
    public void dispatchViewEvent(@NonNull Activity activity, @NonNull View view, String name, int pack) {
        if (view == null) {
            return;
        }
        // A filter set after an activity was created still blocks that activity's view events
        // here, even though its manager exists.
        if (filter != null && !filter.shouldTrack(activity)) {
            return;
        }

        SkinViewCallbacks callbacks = trackers.get(System.identityHashCode(activity));
        if (callbacks == null) {
            return;
        }

        callbacks.onViewCreated(activity, view, name, pack);
    }

    @Override
    public void clear() {
        // Drops every entry without calling release on the managers, so later lifecycle events for
        // those activities find nothing.
        trackers.clear();
    }

    @Override
    public void setFilter(ActivityFilter filter) {
        this.filter = filter;
    }

    public void attach(Application application, TrackerConfig config) {
        // Only activities created after this registration get a manager, since onActivityCreated
        // is the one place entries are added.
        application.registerActivityLifecycleCallbacks(this);
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (filter != null && !filter.shouldTrack(activity)) {
            return;
        }
        // If building the manager throws, the error is logged and the activity simply stays
        // untracked instead of the exception escaping its creation.
        try {
            SkinViewManager manager = new SkinViewManager(activity);
            trackers.put(System.identityHashCode(activity), manager);
        } catch (Exception ex) {
            LogFacade.exception(TAG, ex);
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
        SkinViewCallbacks callbacks = trackers.get(System.identityHashCode(activity));
        if (callbacks != null) {
            callbacks.registerIdleHandler();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        SkinViewCallbacks callbacks = trackers.get(System.identityHashCode(activity));
        if (callbacks != null) {
            callbacks.release();
            trackers.remove(System.identityHashCode(activity));
        }
    }
}
