/*
 * Process-wide hub that starts the chosen performance monitors and fans their events out to every
 * registered MonitorListener. init registers activityCallback with the application and adds the
 * listener. For each switch enabled in MonitorConfig, it gives that monitor one of this class's
 * callback objects and then initializes it. The callbacks turn monitor events into MonitorListener
 * calls. All paths except fps call listeners directly on the monitor's calling thread, while fps
 * events are posted to the handler thread. activityCallback also keeps ActivityStateMonitor
 * current and relays every lifecycle event to callbacks added through registerLifecycleCallbacks.
 */
package app.perf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.perf.activity.ActivityStateMonitor;
import app.perf.activity.HandlerThreadProvider;
import app.belvaren.BelvaRen;
import app.perf.block.BlockInfo;
import app.perf.fps.AlbeNix;
import app.perf.fps.FpsListener;
import app.perf.page.PageMonitor;
import app.perf.report.Reporter;
import app.perf.resource.ResourceEvent;
import app.perf.resource.ResourceMonitor;
import app.perf.time.TimeListener;
import app.perf.time.TimeMonitor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class PerfMonitorManager {

    /**
     * Every init call appends its listener, so calling init twice with the same listener delivers
     * each event to it twice.
     */
    public List<MonitorListener> listeners = new ArrayList<>();

    /**
     * A set, so adding the same callback object again has no effect; the relay order among
     * callbacks is not fixed.
     */
    public HashSet<Application.ActivityLifecycleCallbacks> lifecycleCallbacks = new HashSet<>();

    public Application.ActivityLifecycleCallbacks activityCallback = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            // ActivityStateMonitor learns of a new activity before the relayed callbacks run; on
            // destroy the order is reversed, so relayed callbacks run before it is told.
            ActivityStateMonitor.getInstance().onActivityCreated(activity);
            for (Application.ActivityLifecycleCallbacks callback : lifecycleCallbacks) {
                callback.onActivityCreated(activity, savedInstanceState);
            }
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            // Only create, start, stop and destroy reach ActivityStateMonitor; resume, pause and
            // save-state are only relayed.
            ActivityStateMonitor.getInstance().onActivityStarted();
            for (Application.ActivityLifecycleCallbacks callback : lifecycleCallbacks) {
                callback.onActivityStarted(activity);
            }
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            for (Application.ActivityLifecycleCallbacks callback : lifecycleCallbacks) {
                callback.onActivityResumed(activity);
            }
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            for (Application.ActivityLifecycleCallbacks callback : lifecycleCallbacks) {
                callback.onActivityPaused(activity);
            }
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            ActivityStateMonitor.getInstance().onActivityStopped();
            for (Application.ActivityLifecycleCallbacks callback : lifecycleCallbacks) {
                callback.onActivityStopped(activity);
            }
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            for (Application.ActivityLifecycleCallbacks callback : lifecycleCallbacks) {
                callback.onActivitySaveInstanceState(activity, outState);
            }
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            for (Application.ActivityLifecycleCallbacks callback : lifecycleCallbacks) {
                callback.onActivityDestroyed(activity);
            }
            ActivityStateMonitor.getInstance().onActivityDestroyed(activity);
        }

    };

    /**
     * 用于在后台线程上分发 fps 回调
     */
    public Handler handler;

    public volatile static PerfMonitorManager instance;

    public PerfMonitorManager() {
        handler = new Handler(HandlerThreadProvider.getInstance().getHandlerThread().getLooper());
    }

    /**
     * The volatile field plus the second null check inside the lock mean concurrent first calls
     * create exactly one instance and each sees it fully built.
     */
    public static PerfMonitorManager getInstance() {
        if (instance == null) {
            synchronized (PerfMonitorManager.class) {
                if (instance == null) {
                    instance = new PerfMonitorManager();
                }
            }
        }
        return instance;
    }

    /**
     * Callbacks added here, before or after init, receive every later lifecycle event through
     * activityCallback; nothing removes them.
     */
    public void registerLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        lifecycleCallbacks.add(callback);
    }

    public void init(@NonNull Application application, MonitorConfig monitorConfig, MonitorListener listener) {
        // Registering first means lifecycle relaying and ActivityStateMonitor updates are in place
        // before any monitor is initialized.
        application.registerActivityLifecycleCallbacks(activityCallback);
        listeners.add(listener);

        // Each enabled monitor receives its callback before its init call; a disabled one is
        // neither given a callback nor initialized.
        if (monitorConfig.enableTime) {
            TimeMonitor.getInstance().setListener(timeCallback);
            TimeMonitor.getInstance().init(application);
        }
        if (monitorConfig.enableBlock) {
            BelvaRen.configure(BelvaRen.blockThresholdMs, blockCallback);
            BelvaRen.installPrinter();
        }

        if (monitorConfig.enableFps) {
            AlbeNix.getInstance().setListener(fpsCallback);
            AlbeNix.getInstance().init(application);
        }
        if (monitorConfig.enableReporter) {
            Reporter.getInstance().init(application);
        }
        if (monitorConfig.enableResource) {
            ResourceMonitor.getInstance().setListener(resourceCallback);
            ResourceMonitor.getInstance().init(application);
        }
        if (monitorConfig.enablePage) {
            PageMonitor.getInstance().setListener(pageCallback);
            PageMonitor.getInstance().init(application);
        }
    }

    /**
     * Resource events reach listeners as onBattery, while traffic and memory keep their own names.
     */
    public ResourceMonitor.ResourceListener resourceCallback = new ResourceMonitor.ResourceListener() {
        @Override
        public void onResourceEvent(ResourceEvent event) {
            for (MonitorListener listener : listeners) {
                listener.onBattery(event);
            }
        }

        @Override
        public void onTraffic(Activity activity, long bytes) {
            for (MonitorListener listener : listeners) {
                listener.onTraffic(activity, bytes);
            }
        }

        @Override
        public void onMemory(BlockInfo info) {
            for (MonitorListener listener : listeners) {
                listener.onMemory(info);
            }
        }
    };

    /**
     * Leak counts pass straight through to each listener's onLeak.
     */
    public PageMonitor.PageListener pageCallback = new PageMonitor.PageListener() {
        @Override
        public void onLeak(String activity, int count) {
            for (MonitorListener listener : listeners) {
                listener.onLeak(activity, count);
            }
        }
    };

    public BelvaRen.BlockListener blockCallback = new BelvaRen.BlockListener() {
        @Override
        public void onBlock(String log) {
            // The block is charged to the activity on top, when there is one.
            Activity activity = ActivityStateMonitor.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
            // Listeners get only the activity; the block log text is not passed on.
            for (MonitorListener listener : listeners) {
                listener.onAnr(activity);
            }
        }
    };

    public TimeListener timeCallback = new TimeListener() {
        @Override
        public void onActivityTime(Activity activity, long time) {
            for (MonitorListener listener : listeners) {
                // Activity timing is reported as onActivityLaunch, with finishNow taken from
                // isFinishing() at the moment the time arrives.
                listener.onActivityLaunch(activity, time, activity.isFinishing());
            }
        }

        @Override
        public void onColdLaunch(long cost, String process) {
            for (MonitorListener listener : listeners) {
                listener.onColdLaunch(cost, process);
            }
        }
    };

    public FpsListener fpsCallback = new FpsListener() {
        @Override
        public void onFpsUpdate(final Activity activity, final long cost, final long droppedFrames, final boolean isScrolling, long avgFps) {
            // Converts the frame cost in ms to fps, capped at 60. A cost of 20 gives 1000/20 = 50,
            // a cost of 10 gives 100, which is capped to 60, and a cost of 0 is taken as 60 so
            // there is no division by zero.
            long fps = cost != 0 ? Math.min(60, 1000 / cost) : 60;
            // Despite its name this holds the fps value computed above; listeners receive the
            // dropped frames as the frame's cost.
            final long finalCost = fps;
            // Reporting and listener fan-out both run on the handler thread, so onFps reaches
            // listeners on that thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // A report is sent only when at least two frames were dropped; its text lists
                    // the real-time fps, the dropped frames, the one-second average fps and this
                    // frame's cost.
                    if (droppedFrames > 1) {
                        Reporter.getInstance().report(
                                "实时fps " + finalCost + "\n " +
                                        "丢帧 " + droppedFrames + " " +
                                        "\n1s平均fps " + avgFps + " " +
                                        "\n本次耗时 " + cost);
                    }
                    for (MonitorListener listener : listeners) {
                        listener.onFps(activity, droppedFrames, droppedFrames, isScrolling, avgFps);
                    }
                }
            });
        }
    };
}
