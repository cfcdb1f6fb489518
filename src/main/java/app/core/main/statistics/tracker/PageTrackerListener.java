package app.core.main.statistics.tracker;

import app.lifecycle.ActivityLifecycleListener;
import app.statistics.StatEvents;

/**
 * Reports the app coming to the front and going to the background, as the statistics' page
 * events.
 */
public class PageTrackerListener implements ActivityLifecycleListener {

    @Override
    public void onEnterForeground() {
        StatEvents.reportOpenAppToForeground();
    }

    @Override
    public void onEnterBackground() {
        StatEvents.reportExitAppToBackground();
    }
}
