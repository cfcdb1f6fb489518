/*
 * Receives performance callbacks through AppCallbacks and turns each into a
 * MetricRecorder.recordAsync call under a "performance_*" metric name, logging several of them on
 * the way. The static report methods each build a fresh Field of event values, most of them merge
 * the shared commonFields, and they pair it with a Tag from buildActivityTag or with null. The
 * only mutable state is frameState. onFrameReport accumulates dropped-frame counts into it and
 * clears it through resetFrameState. Nothing here is synchronized, so frame callbacks for one
 * instance are read and written without locking.
 */
package app.performance;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.lifecycle.ActivityTrackers;

import com.netease.caesarapm.android.apm.metrics.Field;
import com.netease.caesarapm.android.apm.metrics.MetricRecorder;
import com.netease.caesarapm.android.apm.metrics.Tag;
import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.module.base.activity.BaseActivity;

import app.util.DeviceUtil;

import app.config.AppEnvironment;

import app.config2.AppCallbacks;

import java.lang.ref.WeakReference;

import app.account.UserSession;

import app.memory.AppMemoryReport;

import app.viewparams.ViewAnimationParams;

import app.device.DeviceInfo;

public class PerformanceReporter implements AppCallbacks {

    //Field专用 初始化后续不会变化  可以在一开始初始化
    public static Field commonFields = Field.create()
            .addString("brand", DeviceInfo.getBrand())
            .addString("oaid", UserSession.getOaid())
            .addString("userid", UserSession.getUserId())
            .addString("username", UserSession.getUsername())
            .addString("model", DeviceInfo.getModel())
            .addString("fbname", UserSession.getSsnUsername())
            .addInt("cl_VersionCode", 3910);

    /**
     * Tags name the activity only when the name is non-empty, so reportColdLaunch's "" yields a
     * tag with just the device, channel, ABI and harmony entries; harmony is sent as the string
     * "1" or "0".
     */
    public static Tag buildActivityTag(String activityName) {
        Tag createCaesar = Tag.create();

        if (!TextUtils.isEmpty(activityName)) {
            createCaesar.addTag("activityTag", activityName);
        }
        createCaesar.addTag("cl_brand", DeviceInfo.getBrand());
        createCaesar.addTag("cl_channel", AppEnvironment.getEnvironmentName());
        createCaesar.addTag("cpuAbi", DeviceInfo.getCpuAbi());
        createCaesar.addTag("harmony", String.valueOf(DeviceUtil.isHarmonyOS() ? 1 : 0));
        return createCaesar;
    }

    /**
     * Only onActivityVisible calls this, after its started-activity check, so each accepted
     * visibility event produces one performance_anr record.
     */
    public static void reportActivityAnr(Activity activity) {
        Field field = Field.create();
        field.addString("activity", activity.getClass().getSimpleName());
        field.merge(commonFields);
        // currentSchema is added only for BaseActivity subclasses; other activities send the
        // record without it.
        if (activity instanceof BaseActivity) {
            field.addString("currentSchema", ((BaseActivity) activity).getPageUrl());
        }
        MetricRecorder.recordAsync("performance_anr", buildActivityTag(activity.getClass().getSimpleName()), field);
    }

    public static void reportActivityLaunch(Activity activity, long duration, boolean finishNow) {
        Field field = Field.create();
        field.addString("activity", activity.getClass().getSimpleName());
        field.addLong("duration", duration);
        // The boolean is sent as an int, 1 or 0.
        field.addInt("finishNow", finishNow ? 1 : 0);
        if (activity instanceof BaseActivity) {
            field.addString("currentSchema", ((BaseActivity) activity).getPageUrl());
        }
        field.merge(commonFields);
        MetricRecorder.recordAsync("performance_activity_launch", buildActivityTag(activity.getClass().getSimpleName()), field);
    }

    public static void reportLeak(String activityName, int count) {
        Field field = Field.create();
        field.addString("activity", activityName);
        field.addInt("count", count);
        field.merge(commonFields);
        MetricRecorder.recordAsync("performance_leak", buildActivityTag(activityName), field);
    }

    /**
     * Unlike the static reporters, this sends only the stack, without commonFields and with a null
     * tag.
     */
    public final void reportIdleHandler(String stack) {
        Field field = Field.create();
        field.addString("stack", stack);
        MetricRecorder.recordAsync("performance_idlehandler", null, field);
    }

    public static void reportBattery(ViewAnimationParams ViewAnimationParams) {
        // A record is sent only when enable is false; when it is true the call does nothing.
        if (!ViewAnimationParams.enable) {
            Field field = Field.create();
            // The casts truncate toward zero, so a scale of 12.7 is sent as 12, and the same holds
            // for alpha.
            field.addInt("cost", (int) ViewAnimationParams.scale);
            field.addLong("duration", ViewAnimationParams.duration);
            field.addInt("total", ViewAnimationParams.count);
            field.addInt("screenBrightness", (int) ViewAnimationParams.alpha);
            field.addString("display", ViewAnimationParams.label);
            field.merge(commonFields);
            MetricRecorder.recordAsync("performance_battery", null, field);
        }
    }


    /**
     * Passing "" keeps activityTag out of the tag, since cold launch has no activity.
     */
    public static void reportColdLaunch(long cost, String procName) {
        Field field = Field.create();
        field.addLong("cost", cost);
        field.addString("procName", procName);
        field.merge(commonFields);
        MetricRecorder.recordAsync("performance_cold_launch", buildActivityTag(""), field);
    }

    public static void reportFps(Activity activity, long currentDropFrame, int isInFrameDraw, long averageFps) {
        Field field = Field.create();
        field.addString("activity", activity.getClass().getSimpleName());
        field.addLong("currentDropFrame", currentDropFrame);
        field.addInt("isInFrameDraw", isInFrameDraw);
        field.addLong("averageFps", averageFps);
        if (activity instanceof BaseActivity) {
            field.addString("currentSchema", ((BaseActivity) activity).getPageUrl());
        }
        field.merge(commonFields);
        MetricRecorder.recordAsync("performance_fps", buildActivityTag(activity.getClass().getSimpleName()), field);
    }


    public static void reportMemory(AppMemoryReport report) {
        Field field = Field.create();
        field.addInt("count", report.count);
        field.addLong("totalMemory", report.appMemory.totalMemory);
        field.addLong("javaMemory", report.appMemory.javaMemory);
        field.addLong("nativeMemory", report.appMemory.nativeMemory);
        field.addLong("sysMemory", report.systemMemory.totalMemory);
        // The low-memory flag is sent as 1 or 0; this record carries a null tag.
        field.addInt("sysInLow", report.systemMemory.lowMemory ? 1 : 0);
        field.addLong("availMem", report.systemMemory.availMem);
        field.addString("proName", report.processName);
        field.merge(commonFields);
        MetricRecorder.recordAsync("performance_mem", null, field);
    }

    public static void reportTraffic(Activity activity, long dataLength) {
        Field field = Field.create();
        field.addLong("dataLength", dataLength);
        field.addString("activityName", activity.getClass().getSimpleName());
        // The value is whatever code getNetworkTypeCode returns, not only 0 or 1.
        field.addInt("isWifi", NetworkUtil.getNetworkTypeCode());
        field.merge(commonFields);
        if (activity instanceof BaseActivity) {
            field.addString("currentSchema", ((BaseActivity) activity).getPageUrl());
        }
        MetricRecorder.recordAsync("performance_traffic", buildActivityTag(activity.getClass().getSimpleName()), field);
    }

    @Override
    public void onReport(String stack) {
        reportIdleHandler(stack);
    }

    @Override
    public void onMemoryLeak(String activityName, int count) {
        LogUtil.logVerbose("Collie", "内存泄露 " + activityName + " 数量 " + count);
        PerformanceReporter.reportLeak(activityName, count);
    }

    @Override
    public void onMemoryUsage(AppMemoryReport report) {
        LogUtil.logVerbose("Collie", "内存  " + report.processName + " java内存  " + report.appMemory.javaMemory + " native内存  " + report.appMemory.nativeMemory);
        PerformanceReporter.reportMemory(report);
    }

    @Override
    public void onActivityVisible(Activity activity) {
        // Visibility events are dropped until ActivityTrackers reports a started activity.
        if (!ActivityTrackers.hasStartedActivity()) {
            return;
        }
        PerformanceReporter.reportActivityAnr(activity);
    }

    @Override
    public void onColdLaunch(long cost, String procName) {
        LogUtil.logVerbose("Collie", "冷启动耗时 " + cost + " 进程 " + procName);
        PerformanceReporter.reportColdLaunch(cost, procName);
    }

    /**
     * Per-window frame statistics: totalFps holds the running sum of dropFrame values rather than
     * rates, frameCount counts the callbacks added to that sum, and startTime is the window start
     * in uptime milliseconds. The weak reference lets the tracked activity be collected while it
     * is still referenced here.
     */
    public static class FrameState {
        public WeakReference<Activity> activityRef;
        public long startTime;
        public long totalFps;
        public int frameCount;
    }

    /**
     * One FrameState per reporter, shared by all activities; a window covers one activity at a
     * time.
     */
    public FrameState frameState = new FrameState();

    // Dropped frames are summed per activity; the average is reported every 5 seconds or when the activity changes.
    @Override
    public void onFrameReport(Activity activity, long time, long dropFrame, boolean inFrameDraw, long cost) {
        // A single callback with more than 8 dropped frames is reported at once. For example, 12
        // dropped gives averageFps 48, and 70 dropped is clamped to 0.
        if (dropFrame > 8) {
            long averageFps = Math.max(0, 60 - dropFrame);
            reportFps(activity, dropFrame, inFrameDraw ? 1 : 0, averageFps);
        }
        // A collected activity counts as a change, like a different one. The summary for the
        // window is sent under the previous activity, while it is still alive, before the reset wipes it.
        Activity previous = frameState.activityRef == null ? null : frameState.activityRef.get();
        if (previous == null || activity != previous) {
            if (frameState.frameCount > 0 && previous != null) {
                // Worked example: totalFps 20 over frameCount 4 gives averageDrop 5 and averageFps
                // 60 - max(1, 4) = 56. With totalFps 3, 3/5 is 0, so the floor of 1 gives 59.
                // isInFrameDraw 3 marks these summary records apart from the 0/1 per-callback
                // ones.
                long averageDrop = frameState.totalFps / frameState.frameCount;
                long averageFps = 60 - Math.max(1, frameState.totalFps / 5);
                reportFps(previous, averageDrop, 3, averageFps);
                // The log line names the new activity and the current dropFrame, not the
                // summarized window.
                LogUtil.logVerbose("Collie", "Activity " + activity + " 掉帧 " + dropFrame + " 是否因为Choro 绘制掉帧 -3 1s 平均帧率" + averageFps);
            }
            // The new window starts by counting the current callback even when dropFrame is 0, so
            // frameCount is at least 1 afterwards.
            resetFrameState(frameState, activity);
            frameState.totalFps += dropFrame;
            frameState.frameCount++;
            return;
        }
        // Within a window only positive drops are counted, so callbacks with no drop do not lower
        // averageDrop.
        if (dropFrame > 0) {
            frameState.totalFps += dropFrame;
            frameState.frameCount++;
        }
        // The 5000 ms check runs only when a callback arrives, so a window is closed by the first
        // callback after the limit, not by a timer. The reset runs even if nothing was reported.
        if (SystemClock.uptimeMillis() - frameState.startTime > 5 * 1000) {
            if (frameState.frameCount > 0) {
                long averageDrop = frameState.totalFps / frameState.frameCount;
                long averageFps = 60 - Math.max(1, frameState.totalFps / 5);
                reportFps(activity, averageDrop, 3, averageFps);
                LogUtil.logVerbose("Collie", "Activity " + activity + " 掉帧 3 是否因为Choro 绘制掉帧 " + inFrameDraw + " 1s 平均帧率" + averageFps);
            }
            resetFrameState(frameState, activity);
        }
    }

    /**
     * Zeroes both counters, points the window at the given activity and restarts its clock at the
     * current uptime.
     */
    public final void resetFrameState(@NonNull FrameState frameState, Activity activity) {
        frameState.totalFps = 0;
        frameState.frameCount = 0;
        frameState.activityRef = new WeakReference<>(activity);
        frameState.startTime = SystemClock.uptimeMillis();
    }

    @Override
    public void onActivityLaunch(Activity activity, long duration, boolean finishNow) {
        LogUtil.logVerbose("Collie", "activity启动耗时 " + activity + " " + duration + " finishNow " + finishNow);
        PerformanceReporter.reportActivityLaunch(activity, duration, finishNow);
    }

    @Override
    public void onTraffic(Activity activity, long dataLength) {
        // Dividing by 1048576 (1024 × 1024) logs megabytes, so 2097152 bytes prints as 2.0M.
        LogUtil.logVerbose("Collie", "" + activity.getClass().getSimpleName() + " 流量消耗 " + (dataLength * 1.0f / 1048576) + "M");
        PerformanceReporter.reportTraffic(activity, dataLength);
    }

    @Override
    public void onBattery(ViewAnimationParams ViewAnimationParams) {
        PerformanceReporter.reportBattery(ViewAnimationParams);
    }
}
