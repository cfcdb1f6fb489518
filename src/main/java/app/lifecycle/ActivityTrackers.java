/*
 * Static front for a single ActivityLifecycleTracker. init stores the application, creates the
 * tracker and registers it for lifecycle callbacks; every other method delegates to that tracker.
 * init must run first, because tracker and application stay null until then. The tracker's
 * foreground check also reads the application from here.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;

public class ActivityTrackers {
    public static ActivityLifecycleTracker tracker;
    public static Application application;

    public static void init(Application app) {
        application = app;
        tracker = new ActivityLifecycleTracker();
        app.registerActivityLifecycleCallbacks(tracker);
    }

    public static <T> Activity findActivity(Class<T> classOfActivity) {
        return tracker.findActivity(classOfActivity);
    }

    public static Application getApplication() {
        return application;
    }

    public static Activity getResumedActivity() {
        return tracker.getResumedActivity();
    }

    public static Activity getLastCreatedActivity() {
        return tracker.getLastCreatedActivity();
    }

    public static int getResumedActivityHash() {
        return tracker.getResumedActivityHash();
    }

    public static Activity getStartedActivity() {
        return tracker.getStartedActivity();
    }

    public static boolean isActivityResumed(Activity activity) {
        return tracker.isActivityResumed(activity);
    }

    /**
     * True when any reference in the started set still holds a live activity, finishing or not.
     */
    public static boolean hasStartedActivity() {
        return null != getStartedActivity();
    }

    /**
     * Does the same as addListener.
     */
    public static void addLifecycleListener(ActivityLifecycleListener listener) {
        tracker.addListener(listener);
    }

    public static void removeListener(ActivityLifecycleListener listener) {
        tracker.removeListener(listener);
    }

    public static void addListener(ActivityLifecycleListener listener) {
        tracker.addListener(listener);
    }
}
