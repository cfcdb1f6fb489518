package app.lifecycle;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

/**
 * One module's share of the application: YXApplicationLike makes each module with the application
 * and passes it every lifecycle event. Each event does nothing unless the module overrides it;
 * when memory runs low a module drops its caches in trimCache.
 */
public abstract class BaseApplication implements LifecycleListener {
    /** The application, kept by the first module made. */
    public static Application application;

    public BaseApplication(Application app) {
        if (application == null) {
            application = app;
        }
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onForeground() {
    }

    @Override
    public void onBackground() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
        trimCache();
    }

    @Override
    public void onTrimMemory(int level) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            trimCache();
        }
    }

    @Override
    public void onTerminate() {
    }

    /** Drops what the module keeps in memory and can make again. */
    public void trimCache() {
    }
}
