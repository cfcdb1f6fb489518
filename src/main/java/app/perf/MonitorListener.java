package app.perf;

import android.app.Activity;

import app.perf.block.BlockInfo;
import app.perf.resource.ResourceEvent;

/**
 * A single object receives every monitor event type: PerfMonitorManager hands each monitor's
 * events on to it under these names.
 */
public interface MonitorListener {
    /** A frame took cost ms; dropFrame frames were lost; duration is the average fps of the last second. */
    void onFps(Activity activity, long dropFrame, long cost, boolean inChoroFrame, long duration);

    /** count instances of the destroyed activity are still reachable. */
    void onLeak(String activity, int count);

    void onBattery(ResourceEvent event);

    void onMemory(BlockInfo info);

    /** The main thread was blocked while activity was on top. */
    void onAnr(Activity activity);

    void onActivityLaunch(Activity activity, long duration, boolean finishNow);

    void onTraffic(Activity activity, long bytes);

    void onColdLaunch(long cost, String process);
}
