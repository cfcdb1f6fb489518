/*
 * Keeps a weak reference to each destroyed activity. After CHECK_DELAY_MS (10 s), it runs check
 * for that class on the shared HandlerThreadProvider thread. check requests a collection, drops
 * references that have cleared and counts the destroyed instances of that class name still
 * reachable. A count above zero goes to the listener. init must run before any activity is
 * destroyed, because it creates the handler.
 */
package app.perf.page;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.perf.activity.HandlerThreadProvider;

/**
 * Leaked pages: a destroyed activity that is still reachable some seconds later, after a
 * collection, is reported with the number of such instances of its class.
 */
public class PageMonitor implements Application.ActivityLifecycleCallbacks {
    public interface PageListener {
        void onLeak(String activity, int count);
    }

    public static final long CHECK_DELAY_MS = 10000;
    public static final PageMonitor INSTANCE = new PageMonitor();

    public PageListener listener;
    public Handler handler;
    /**
     * Added to on the thread that delivers lifecycle callbacks and read on the handler thread,
     * hence the synchronized blocks.
     */
    public final List<WeakReference<Activity>> destroyed = new ArrayList<>();

    public static PageMonitor getInstance() {
        return INSTANCE;
    }

    public void setListener(PageListener listener) {
        this.listener = listener;
    }

    public void init(Application application) {
        handler = new Handler(HandlerThreadProvider.getInstance().getHandlerThread().getLooper());
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the name is captured by the delayed task, so the task holds no strong reference to
        // the activity.
        final String name = activity.getClass().getName();
        synchronized (destroyed) {
            destroyed.add(new WeakReference<>(activity));
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                check(name);
            }
        }, CHECK_DELAY_MS);
    }

    public void check(String name) {
        // Runtime.gc is only a request, so an activity not yet collected at this point is still
        // counted.
        Runtime.getRuntime().gc();
        int count = 0;
        synchronized (destroyed) {
            Iterator<WeakReference<Activity>> it = destroyed.iterator();
            while (it.hasNext()) {
                Activity activity = it.next().get();
                if (activity == null) {
                    it.remove();
                } else if (activity.getClass().getName().equals(name)) {
                    count++;
                }
            }
        }
        if (count > 0 && listener != null) {
            listener.onLeak(name, count);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
