/*
 * Builds a LifecycleTracker and calls init, so it is already registered for activity callbacks
 * when returned.
 */
package tracking2;

import android.app.Application;

public class TrackerFactory {

    public static ActivityTracker create(Application application, SkinLifecycle config) {
        LifecycleTracker tracker = new LifecycleTracker();
        tracker.init(application, config);
        return tracker;
    }
}
