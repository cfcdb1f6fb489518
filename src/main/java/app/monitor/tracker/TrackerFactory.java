/*
 * Builds an ActivityTracker and registers it with the application before returning it as a
 * ViewTracker.
 */
package app.monitor.tracker;

import android.app.Application;

public class TrackerFactory {

    public static ViewTracker create(Application application, TrackerConfig config) {
        ActivityTracker tracker = new ActivityTracker();
        tracker.attach(application, config);
        return tracker;
    }
}
