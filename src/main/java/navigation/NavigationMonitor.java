package navigation;

import android.app.Activity;

/**
 * Launch side of the activity monitor: cold start of the process and each activity's launch.
 */
public class NavigationMonitor {

    public interface NavigationCallback {
        void onColdLaunch(long cost, String procName);

        void onActivityLaunch(Activity activity, long duration, boolean finishNow);
    }
}
