package app.perf.report;

import android.app.Application;
import android.util.Log;

/**
 * Writes the monitors' readable reports (frame drops) to the log, once init has run.
 */
public class Reporter {
    public static final String TAG = "PerfMonitor";
    public static final Reporter INSTANCE = new Reporter();
    public Application application;

    public static Reporter getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public void report(String message) {
        if (application != null) {
            Log.i(TAG, message);
        }
    }
}
