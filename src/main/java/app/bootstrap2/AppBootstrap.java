/*
 * Application component whose constructor stores a process-wide enabled flag and then sets up the
 * record manager with the base application.
 */
package app.bootstrap2;

import android.app.Application;

import app.lifecycle.BaseApplication;
import app.record.core.RecordManager;

public class AppBootstrap extends BaseApplication {

    /**
     * Static, so the value from the last constructed instance wins; it stays true until a
     * constructor runs.
     */
    public static boolean enabled = true;

    public AppBootstrap(Application application, boolean enabled) {
        super(application);
        AppBootstrap.enabled = enabled;

        RecordManager.getRecord().setRecord(BaseApplication.getApplication());
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
