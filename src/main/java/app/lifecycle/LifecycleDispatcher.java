/*
 * Fans each application lifecycle callback out to a set of listeners, so one object can stand in
 * wherever a single LifecycleListener is expected. The constructor seeds the set with the given
 * applications. Every callback method loops over the set in insertion order and passes its
 * argument through unchanged.
 */
package app.lifecycle;

import android.content.res.Configuration;

import java.util.LinkedHashSet;
import java.util.Set;

public class LifecycleDispatcher implements LifecycleListener {
    /**
     * LinkedHashSet keeps registration order for dispatch and drops duplicates, so an application
     * passed twice is called once. Changing the set from inside a callback while a loop runs
     * throws ConcurrentModificationException.
     */
    public final Set<LifecycleListener> listeners = new LinkedHashSet();

    public LifecycleDispatcher(BaseApplication... apps) {
        for (BaseApplication app : apps) {
            this.listeners.add(app);
        }
    }

    @Override // app.lifecycle.LifecycleListener
    public void onBackground() {
        for (LifecycleListener listener : this.listeners) {
            listener.onBackground();
        }
    }

    @Override // app.lifecycle.LifecycleListener
    public void onForeground() {
        for (LifecycleListener listener : this.listeners) {
            listener.onForeground();
        }
    }

    @Override // app.lifecycle.LifecycleListener
    public void onConfigurationChanged(Configuration newConfig) {
        for (LifecycleListener listener : this.listeners) {
            listener.onConfigurationChanged(newConfig);
        }
    }

    @Override // app.lifecycle.LifecycleListener
    public void onCreate() {
        for (LifecycleListener listener : this.listeners) {
            listener.onCreate();
        }
    }

    @Override // app.lifecycle.LifecycleListener
    public void onLowMemory() {
        for (LifecycleListener listener : this.listeners) {
            listener.onLowMemory();
        }
    }

    @Override // app.lifecycle.LifecycleListener
    public void onTerminate() {
        for (LifecycleListener listener : this.listeners) {
            listener.onTerminate();
        }
    }

    @Override // app.lifecycle.LifecycleListener
    public void onTrimMemory(int level) {
        for (LifecycleListener listener : this.listeners) {
            listener.onTrimMemory(level);
        }
    }
}
