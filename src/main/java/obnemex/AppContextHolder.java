/*
 * Keeps the application Context and an activity tracker in static fields; init must run first, or
 * both getters return null.
 */
package obnemex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import toast.ActivityTracker;

/**
 * Keeps the application context and tracks the current activity.
 */
public class AppContextHolder {

    public static Context         appContext;
    public static ActivityTracker lifecycleCallback;

    public static void init(Application app) {
        appContext = app;
        lifecycleCallback = new ActivityTracker();
        // The tracker only sees activities that start after registration, so init belongs early in
        // Application startup.
        app.registerActivityLifecycleCallbacks(lifecycleCallback);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Activity getCurrentActivity() {
        return lifecycleCallback != null ? lifecycleCallback.getCurrentActivity() : null;
    }

}
