package app.lifecycle;

import android.app.Activity;
import android.os.Bundle;

/**
 * Hears the app's activities come and go (ActivityLifecycleTracker and AppContext call it), and
 * the whole app enter the foreground (its first activity started) and the background (its last
 * one stopped). Each method does nothing unless overridden.
 */
public interface ActivityLifecycleListener {
    default void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    default void onActivityStarted(Activity activity) {
    }

    default void onActivityResumed(Activity activity) {
    }

    default void onActivityPaused(Activity activity) {
    }

    default void onActivityStopped(Activity activity) {
    }

    default void onActivityDestroyed(Activity activity) {
    }

    default void onEnterForeground() {
    }

    default void onEnterBackground() {
    }
}
