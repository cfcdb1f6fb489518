package app.context;

import android.app.Application;

import app.lifecycle.BaseApplication;

public class AppContextInitializer extends BaseApplication {

    public AppContextInitializer(Application application) {
        super(application);
        // Set in the constructor rather than in onCreate, which is empty.
        AppContextHolder.appContext = application;
    }

    @Override
    public void onCreate() {
    }
}
