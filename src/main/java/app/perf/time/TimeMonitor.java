/*
 * Measures launch times through activity lifecycle callbacks, all in SystemClock.uptimeMillis.
 * init must run first: it registers the callbacks and records the fallback start time. Creation
 * times are kept per activity until that activity's first resume, when the difference goes to the
 * listener. The first resume of any activity also reports the cold launch, once per instance.
 */
package app.perf.time;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

import app.util2.ProcessUtils;

/**
 * Launch times: each activity's from its creation to its first resume, and the cold launch from
 * the process start to the first activity's resume.
 */
public class TimeMonitor implements Application.ActivityLifecycleCallbacks {
    public static final TimeMonitor INSTANCE = new TimeMonitor();

    public TimeListener listener;
    public Application application;
    /**
     * Holds an activity only from onActivityCreated until its first resume or its destruction, so
     * a later resume of the same activity finds no entry and reports no time. Activities created
     * before init have no entry at all.
     */
    public final Map<Activity, Long> createTimes = new HashMap<>();
    /**
     * Set by the first resume after init even when no listener is set, so a listener added later
     * never receives the cold launch.
     */
    public boolean coldLaunchReported;
    public long initTime;

    public static TimeMonitor getInstance() {
        return INSTANCE;
    }

    public void setListener(TimeListener listener) {
        this.listener = listener;
    }

    public void init(Application application) {
        this.application = application;
        initTime = SystemClock.uptimeMillis();
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        createTimes.put(activity, SystemClock.uptimeMillis());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long now = SystemClock.uptimeMillis();
        // Removing the entry rather than reading it is what makes only the first resume count.
        // Example: created at uptime 1000 and first resumed at 1350 gives 350.
        Long created = createTimes.remove(activity);
        if (created != null && listener != null) {
            listener.onActivityTime(activity, now - created);
        }
        if (!coldLaunchReported) {
            coldLaunchReported = true;
            // Before API 24 the process start is not known: the time counts from init.
            long start = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Process.getStartUptimeMillis() : initTime;
            if (listener != null) {
                // Example: a process started at uptime 200 whose first resume comes at 1350 gives
                // a cost of 1150.
                listener.onColdLaunch(now - start, ProcessUtils.getCurrentProcessName(activity));
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Drops the entry of an activity that is destroyed before it is ever resumed, so the map
        // does not keep it.
        createTimes.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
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
