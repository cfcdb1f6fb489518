package app.activity;

import android.app.Application;

import app.activity.marker.SubscriberMarker;
import app.http.model.EventBus;
import app.lifecycle.BaseApplication;

public class InitApplication extends BaseApplication {

    public InitApplication(Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Added after super.onCreate(); SubscriberMarker itself declares nothing, only its class
        // object is passed.
        EventBus.getInstance().addSubscriberMarker(SubscriberMarker.class);
    }
}
