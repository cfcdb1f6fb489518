/*
 * Holds the process-wide application context and an ActivityTracker registered for activity
 * lifecycle callbacks, and serves both through static getters once init has run.
 */
package app.obnemex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public class AppContextHolder {
    public static Context appContext = null;
    public static ActivityTracker lifecycleCallbacks;

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Returns null until init has run; after that it returns whatever the tracker reports as its
     * top activity.
     */
    public static Activity getCurrentActivity() {
        ActivityTracker activityTracker = lifecycleCallbacks;
        if (activityTracker != null) {
            return activityTracker.getTopActivity();
        }
        return null;
    }

    /**
     * Must run before anything reads the context or current activity; ObneMexApplication calls
     * it from its constructor.
     */
    public static void init(Application ctx) {
        appContext = ctx;
        ActivityTracker activityTracker = new ActivityTracker();
        lifecycleCallbacks = activityTracker;
        ctx.registerActivityLifecycleCallbacks(activityTracker);
    }
}
