package module;

import app.memory.AppMemoryReport;

/**
 * Memory side of the activity monitor: leaked activities and the app's memory use.
 */
public class ModuleMonitor {

    public interface ModuleCallback {
        void onMemoryLeak(String activityName, int count);

        void onMemoryUsage(AppMemoryReport report);
    }
}
