package app.context;

import android.app.Application;

import app.lifecycle.ActivityTrackers;
import app.lifecycle.BaseApplication;

public class AppContextInitializer extends BaseApplication {

    public AppContextInitializer(Application application) {
        super(application);
        // Set in the constructor rather than in onCreate, which is empty.
        AppContextHolder.appContext = application;
    }

    /**
     * The activity tracker comes first, so the screens can add their lifecycle listeners to it.
     */
    @Override
    public void onCreate() {
        ActivityTrackers.init(getApplication());
    }
}
