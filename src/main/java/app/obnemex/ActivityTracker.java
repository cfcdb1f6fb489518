/*
 * Serves as activity lifecycle callbacks that follow the current activity. Each create or resume
 * replaces the kept weak reference, and destroying that same activity clears it.
 */
package app.obnemex;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Keeps the activity the user is on, the one created or resumed last, for the network analyser.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Weak, so keeping the top activity does not stop a finished one from being collected.
     */
    private WeakReference<Activity> topActivity;

    public Activity getTopActivity() {
        return topActivity == null ? null : topActivity.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears only when the destroyed activity is still the one kept. If another was created or
        // resumed since, that one stays.
        if (getTopActivity() == activity) {
            topActivity = null;
        }
    }
}
