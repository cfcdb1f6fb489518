/*
 * Turns performance monitor callbacks into metric reports: each on* method logs where useful and
 * hands its data to a static report* method, which builds a parameter map, adds the shared device
 * and user fields, and sends it under a fixed event name. When an activity is involved, the
 * activity's simple class name is also sent as the tag. Frame callbacks are also aggregated in one
 * FrameWindowState per listener, which follows a single activity and emits a summary when the
 * activity changes or five seconds pass. resetFrameWindow restarts the start time, sum and count
 * together whenever a window closes.
 */
package com.netease.talnolor.performance;

import android.app.Activity;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.netease.yanxuan.module.base.activity.BaseActivity;

import app.device.DeviceInfo;
import app.util3.LogUtils2;
import app.prefs.accessors.UserSession2;
import app.metrics.report.MetricReporter;
import app.perf.MonitorListener;
import app.perf.resource.ResourceEvent;
import app.perf.block.BlockInfo;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class PerformanceListener implements MonitorListener {
    /**
     * Running totals for the current frame window: frames counted, their summed cost, and the
     * uptime at which the window opened.
     */
    public static class FrameWindowState {
        public long windowStartTime;
        /**
         * Held weakly, so tracking frames does not keep a destroyed activity reachable; a
         * collected referent reads as null and closes the window.
         */
        public WeakReference<Activity> activityRef;
        public int frameCount;
        public long frameTimeSum;
    }
    private static final String KEY_ACTIVITY_NAME = "activity";
    /**
     * Filled once, when the class is initialized, so later reports reuse the brand, user id and
     * model read at that moment.
     */
    public static Map<String, String> commonParams = new HashMap<String, String>() {
        {
           this.put("brand",  DeviceInfo.getBrand());
           this.put("userid",  UserSession2.getUserId());
           this.put("model",  DeviceInfo.getModel());
        }
    };
    /**
     * Shared by onFps and resetFrameWindow; it is replaced in place, never reassigned.
     */
    public FrameWindowState stats = new FrameWindowState();
    /**
     * The page URL is added only for BaseActivity instances, so other activities report traffic
     * without currentSchema.
     */
    public static void reportTraffic(Activity activity, long data) {
        Map<String, Object> params = new HashMap<>(7);
        params.put("dataLength", data);
        params.put("activityName", activity.getClass().getSimpleName());
        params.putAll(commonParams);
        if (activity instanceof BaseActivity) {
            params.put("currentSchema", ((BaseActivity)activity).getPageUrl());
        }
        MetricReporter.report("performance_traffic", buildActivityTag(activity.getClass().getSimpleName()), params);
    }

    /**
     * Single-entry tag map keyed activityTag, sent alongside the parameters so reports can be
     * grouped by activity class.
     */
    public static Map<String, Object> buildActivityTag(String name) {
        Map<String, Object> tag = new HashMap<>(1);
        tag.put("activityTag", name);
        return tag;
    }

    public static void reportAnr(Activity activity) {
        Map<String, Object> params = new HashMap<>(7);
        params.put(KEY_ACTIVITY_NAME, activity.getClass().getSimpleName());
        params.putAll(commonParams);
        if (activity instanceof BaseActivity) {
            params.put("currentSchema", ((BaseActivity)activity).getPageUrl());
        }
        MetricReporter.report("performance_anr", buildActivityTag(activity.getClass().getSimpleName()), params);
    }

    /**
     * isInFrameDraw is 1 or 0 for single-frame reports from onFps and 3 for window summaries, so
     * one event carries both kinds.
     */
    public static void reportFps(final Activity activity, long dropFrame, int isInFrameDraw,
        long averageFps) {
        Map<String, Object> params = new HashMap<>(7);
        params.put(KEY_ACTIVITY_NAME, activity.getClass().getSimpleName());
        params.put("currentDropFrame", dropFrame);
        params.put("isInFrameDraw", isInFrameDraw);
        params.put("averageFps", averageFps);
        if (activity instanceof BaseActivity) {
            params.put("currentSchema", ((BaseActivity)activity).getPageUrl());
        }
        params.putAll(commonParams);
        MetricReporter.report("performance_fps", buildActivityTag(activity.getClass().getSimpleName()), params);
    }

    public static void reportLeak(String activityName, int count) {
        Map<String, Object> params = new HashMap<>(7);
        params.put(KEY_ACTIVITY_NAME, activityName);
        params.put("count", count);
        params.putAll(commonParams);
        MetricReporter.report("performance_leak", buildActivityTag(activityName), params);

    }

    /**
     * Nothing is reported while the device is charging.
     */
    public static void reportBattery(ResourceEvent resourceEvent) {
        if (resourceEvent.isCharging) {
            return;
        }
        Map<String, Object> params = new HashMap<>(7);
        // cost and screenBrightness are cast to int, dropping any fractional part before sending.
        params.put("cost", (int)resourceEvent.cost);
        params.put("duration", resourceEvent.duration);
        params.put("total", resourceEvent.total);
        params.put("screenBrightness", (int)resourceEvent.screenBrightness);
        params.put("display", resourceEvent.display);
        params.putAll(commonParams);
        MetricReporter.report("performance_battery", null, params);
    }

    public static void reportColdLaunch(long cost, String pro) {
        Map<String, Object> params = new HashMap<>(7);
        params.put("cost", cost);
        params.put("procName", pro);
        params.putAll(commonParams);
        MetricReporter.report("performance_cold_launch", null, params);
    }

    /**
     * finishNow is sent as 1 or 0 rather than a boolean.
     */
    public static void reportActivityLaunch(Activity activity, long cost, boolean finishNow) {
        Map<String, Object> params = new HashMap<>(7);
        params.put(KEY_ACTIVITY_NAME, activity.getClass().getSimpleName());
        params.put("duration", cost);
        params.put("finishNow", finishNow ? 1 : 0);
        params.putAll(commonParams);
        MetricReporter.report("performance_activity_launch", buildActivityTag(activity.getClass().getSimpleName()), params);
    }

    /**
     * Flattens the process and system memory snapshots of the block info into one parameter map;
     * sysInLow becomes 1 or 0.
     */
    public static void reportMemory(BlockInfo ei) {
        Map<String, Object> params = new HashMap<>(7);
        params.put("count", ei.count);
        params.put("totalMemory", ei.processMemory.totalMemory);
        params.put("javaMemory", ei.processMemory.javaMemory);
        params.put("nativeMemory", ei.processMemory.nativeMemory);
        params.put("sysMemory", ei.systemMemory.sysMemory);
        params.put("sysInLow", ei.systemMemory.sysInLow ? 1 : 0);
        params.put("availMem", ei.systemMemory.availMem);
        params.put("proName", ei.processName);
        params.putAll(commonParams);

        MetricReporter.report("performance_mem", null, params);

    }

    @Override
    public void onFps(Activity activity, long dropFrame, long cost, boolean inChoroFrame, long duration) {

        // Any frame costing more than 8 is reported at once, with averageFps as 60 minus the cost,
        // floored at 0: cost 12 gives 48, cost 70 gives 0.
        if (cost > 8) {
            reportFps(activity, cost, inChoroFrame ? 1 : 0, Math.max(60 - cost, 0));
        }
        // A missing, collected or different activity closes the current window. Its totals are
        // reported under the previous activity while it is still alive, then a new window starts
        // for this activity with this frame already counted, even when cost is 0.
        Activity previous = stats.activityRef == null ? null : stats.activityRef.get();
        if (previous == null || activity != previous) {
            if (stats.frameCount > 0 && previous != null) {
                // Example: ten frames summing to 50 give an average of 5 and avgFps of 60 - max(50
                // / 5, 1) = 50; a sum of 3 gives 60 - 1 = 59.
                long avgFrameTimeMs = stats.frameTimeSum / stats.frameCount;
                long avgFps = 60 - Math.max(stats.frameTimeSum / 5, 1);
                reportFps(previous, avgFrameTimeMs, 3, avgFps);
                LogUtils2.verbose("Collie", "Activity " + activity + " 掉帧 " + cost + " 是否因为Choro 绘制掉帧 " + "-3" + " 1s 平均帧率" + avgFps);
            }
            // The window is reset before this frame is counted, otherwise the first frame of the
            // new activity would be wiped out.
            resetFrameWindow(stats, activity);
            stats.frameCount++;
            stats.frameTimeSum += cost;
            return;
        }
        // 记录帧时间累计值
        if (cost > 0) {
            stats.frameCount++;
            stats.frameTimeSum += cost;
        }

        long now = SystemClock.uptimeMillis();
        // 5秒统计窗口
        if (now - stats.windowStartTime > 5000) {
            if (stats.frameCount > 0) {
                long avgFrameTimeMs = stats.frameTimeSum / stats.frameCount;
                long avgFps = 60 - Math.max(stats.frameTimeSum / 5, 1);
                // The summary is reported under the current activity, which is the one the window
                // has been tracking.
                reportFps(activity, avgFrameTimeMs, 3, avgFps);
                LogUtils2.verbose("Collie", "Activity " + activity + " 掉帧 3 是否因为Choro 绘制掉帧 " + inChoroFrame + " 1s 平均帧率" + avgFps);
            }
            // 重置统计窗口
            resetFrameWindow(stats, activity);
        }
    }

    // 重置统计窗口
    public final void resetFrameWindow(@NonNull FrameWindowState stats, Activity activity) {
        stats.activityRef = new WeakReference<>(activity);
        this.stats.windowStartTime = SystemClock.uptimeMillis();
        this.stats.frameTimeSum = 0;
        stats.frameCount = 0;
    }

    @Override
    public void onLeak(String activity, int count) {
        LogUtils2.verbose("Collie", "内存泄露 " + activity + " 数量 " + count);
        reportLeak(activity, count);
    }

    @Override
    public void onBattery(ResourceEvent event) {
        reportBattery(event);
    }

    @Override
    public void onMemory(BlockInfo ei) {
        // Logs the process name with its java and native memory before the full report.
        LogUtils2.verbose("Collie", "内存  " + ei.processName + " java内存  " + ei.processMemory.javaMemory + " native内存  " + ei.processMemory.nativeMemory);
        reportMemory(ei);
    }

    @Override
    public void onAnr(Activity activity) {
        reportAnr(activity);
    }

    @Override
    public void onActivityLaunch(Activity activity, long duration, boolean finishNow) {
        LogUtils2.verbose("Collie", "activity启动耗时 " + activity + " " + duration + " finishNow " + finishNow);
        reportActivityLaunch(activity, duration, finishNow);
    }

    @Override
    public void onTraffic(Activity activity, long data) {
        // Converts data to megabytes for the log only: 2097152 becomes 2.0M; the report still
        // sends the raw value.
        LogUtils2.verbose("Collie", activity.getClass().getSimpleName() + " 流量消耗 " + (data * 1.0f / (1024 * 1024)) + "M");
        reportTraffic(activity, data);
    }

    @Override
    public void onColdLaunch(long cost, String pro) {
        // Logs the cold-launch cost and process name before reporting them.
        LogUtils2.verbose("Collie", "启动耗时 " + cost + " " + pro);
        reportColdLaunch(cost, pro);
    }

}
