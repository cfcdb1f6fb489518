package app.lifecycle;

import android.content.res.Configuration;

/**
 * The application's own lifecycle, which YXApplicationLike hands to each module through
 * LifecycleDispatcher.
 */
public interface LifecycleListener {
    void onCreate();

    void onForeground();

    void onBackground();

    void onConfigurationChanged(Configuration newConfig);

    void onLowMemory();

    void onTrimMemory(int level);

    void onTerminate();
}
