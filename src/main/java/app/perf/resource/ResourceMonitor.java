/*
 * Three measures run from lifecycle callbacks once init has set the application and start time and
 * registered them. Traffic: each resume takes the uid's received plus sent bytes, and the
 * following pause reports the growth for that activity. Battery: a started count marks the
 * foreground; the first start records level and time, and the stop that brings the count to zero
 * builds a ResourceEvent. Memory: each destroy, when a listener is set, samples the Java and
 * native heaps and the system's memory into a numbered BlockInfo in KB.
 */
package app.perf.resource;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.TrafficStats;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Debug;
import android.os.PowerManager;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;

import app.perf.block.BlockInfo;
import app.util2.ProcessUtils;

/**
 * Resources the app uses: the network traffic of each resumed activity, the battery used while in
 * the foreground (reported when the app goes to the background) and the memory after each
 * activity is destroyed.
 */
public class ResourceMonitor implements Application.ActivityLifecycleCallbacks {
    public interface ResourceListener {
        void onResourceEvent(ResourceEvent event);

        void onTraffic(Activity activity, long bytes);

        void onMemory(BlockInfo info);
    }

    public static final ResourceMonitor INSTANCE = new ResourceMonitor();

    public ResourceListener listener;
    public Application application;
    /**
     * Byte total at the last resume; the next pause subtracts it.
     */
    public long resumeBytes;
    public int startedCount;
    /**
     * -1 until the first foreground start, or when the level was unknown at that start;
     * onActivityStopped reports nothing while it is negative.
     */
    public float foregroundLevel = -1;
    public long foregroundTime;
    public long firstTime;
    public int memoryCount;

    public static ResourceMonitor getInstance() {
        return INSTANCE;
    }

    public void setListener(ResourceListener listener) {
        this.listener = listener;
    }

    public void init(Application application) {
        this.application = application;
        firstTime = SystemClock.uptimeMillis();
        application.registerActivityLifecycleCallbacks(this);
    }

    public static long uidBytes() {
        long rx = TrafficStats.getUidRxBytes(Process.myUid());
        long tx = TrafficStats.getUidTxBytes(Process.myUid());
        // UNSUPPORTED (-1) on devices that keep no per-uid counts.
        return Math.max(rx, 0) + Math.max(tx, 0);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumeBytes = uidBytes();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long bytes = uidBytes() - resumeBytes;
        // Only growth is reported; zero or a negative difference gives nothing.
        if (listener != null && bytes > 0) {
            listener.onTraffic(activity, bytes);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment: only the start that takes the count from 0 to 1 records the level and
        // time.
        if (startedCount++ == 0) {
            foregroundLevel = batteryLevel();
            foregroundTime = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Pre-decrement: returns unless this stop takes the count to 0 or below, and also when no
        // level was read at the foreground start.
        if (--startedCount > 0 || foregroundLevel < 0) {
            return;
        }
        // Set back to 0 in case an unmatched stop took it below zero.
        startedCount = 0;
        Intent battery = batteryIntent();
        ResourceEvent event = new ResourceEvent();
        int status = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // FULL counts as charging too. A missing battery intent gives -1, which counts as not
        // charging.
        event.isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        // Level dropped in percent. For example, 80 at start and 77.5 now gives 2.5; a rise is
        // floored at 0.
        event.cost = Math.max(0, foregroundLevel - batteryLevel());
        long now = SystemClock.uptimeMillis();
        event.duration = now - foregroundTime;
        // Measured from init, not from the start of this foreground period.
        event.total = now - firstTime;
        // Falls back to 0 when the setting cannot be read.
        event.screenBrightness = Settings.System.getInt(application.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
        PowerManager power = (PowerManager) application.getSystemService(Context.POWER_SERVICE);
        event.display = power != null && power.isInteractive();
        if (listener != null) {
            listener.onResourceEvent(event);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (listener == null) {
            return;
        }
        BlockInfo info = new BlockInfo();
        info.count = ++memoryCount;
        info.processName = ProcessUtils.getCurrentProcessName(application);
        Runtime runtime = Runtime.getRuntime();
        // Used Java heap, total minus free, converted from bytes to KB.
        info.processMemory.javaMemory = (runtime.totalMemory() - runtime.freeMemory()) / 1024;
        info.processMemory.nativeMemory = Debug.getNativeHeapAllocatedSize() / 1024;
        // The sum of the two heaps only.
        info.processMemory.totalMemory = info.processMemory.javaMemory + info.processMemory.nativeMemory;
        ActivityManager manager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            manager.getMemoryInfo(memoryInfo);
            // Bytes to KB, like the process figures. Left at 0 when the ActivityManager is null.
            info.systemMemory.sysMemory = memoryInfo.totalMem / 1024;
            info.systemMemory.availMem = memoryInfo.availMem / 1024;
            info.systemMemory.sysInLow = memoryInfo.lowMemory;
        }
        listener.onMemory(info);
    }

    public Intent batteryIntent() {
        // A null receiver reads the last sticky ACTION_BATTERY_CHANGED broadcast without
        // registering anything; the result may be null.
        return application.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /** Percent; -1 when unknown. */
    public float batteryLevel() {
        Intent battery = batteryIntent();
        if (battery == null) {
            return -1;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // For example, level 45 of scale 50 gives 90.0. A missing level or a non-positive scale
        // gives -1.
        return level < 0 || scale <= 0 ? -1 : level * 100f / scale;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
