/*
 * Application startup hook: after the base onCreate runs, it hands the SubscriberMarker type to
 * the event bus manager.
 */
package app.activity;

import android.app.Application;

import app.activity.marker.SubscriberMarker;
import com.netease.hearttouch.hteventbus.EventBusManager;
import app.lifecycle.BaseApplication;

public class InitApplication extends BaseApplication {

    public InitApplication(Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        EventBusManager.getInstance().addSubscriberMarker(SubscriberMarker.class);
    }
}
