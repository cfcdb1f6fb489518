package app.record.core;

import android.app.Application;

/**
 * The app-wide recorder: it is given the application when the app starts.
 */
public class RecordManager {
    private static final RecordManager RECORD = new RecordManager();

    private Application application;

    public static RecordManager getRecord() {
        return RECORD;
    }

    public void setRecord(Application application) {
        this.application = application;
    }
}
