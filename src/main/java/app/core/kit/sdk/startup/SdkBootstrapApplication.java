package app.core.kit.sdk.startup;

import android.app.Application;

import app.init.SdkBootstrap;
import app.lifecycle.BaseApplication;

/**
 * The SDK kit's share of the application: when the application is created it sets up the SDKs
 * through SdkBootstrap.
 */
public class SdkBootstrapApplication extends BaseApplication {

    public SdkBootstrapApplication(Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        SdkBootstrap.Companion.getInstance().init(getApplication());
    }
}
