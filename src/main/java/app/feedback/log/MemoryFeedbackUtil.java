/*
 * Reports low memory. logMemoryWarning compares the system's available memory with its low-memory
 * threshold; below 1.3 times that threshold it writes a readable line to the feedback log, reports
 * a memory_warning metric with heap figures and starts clearing image caches. Helpers format
 * kilobyte counts and turn trim levels into names for the class label.
 */
package app.feedback.log;

import android.app.ActivityManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import app.image.fresco.FrescoUtil;
import app.metrics.report.MetricReporter;
import app.util3.LogUtils2;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MemoryFeedbackUtil {
    /**
     * Filled lazily on the first getTrimLevelName call and reused after.
     */
    public static final SparseArray<String> TRIM_LEVEL_NAMES = new SparseArray<>();

    public static String formatMemory(long mem) {
        // Takes kilobytes: 5000 gives 4m904k, while values under 1024 print as plain kilobytes,
        // such as 800k.
        long man = mem / 1024;
        if (man > 0) {
            return String.format(Locale.getDefault(), "%dm%dk", man, mem - 1024 * man);
        }
        return mem + "k";
    }

    public static String getTrimLevelName(int level) {
        if (TRIM_LEVEL_NAMES.size() == 0) {
            TRIM_LEVEL_NAMES.put(ComponentCallbacks2.TRIM_MEMORY_COMPLETE, "TRIM_MEMORY_COMPLETE");
            TRIM_LEVEL_NAMES.put(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND, "TRIM_MEMORY_BACKGROUND");
            TRIM_LEVEL_NAMES.put(ComponentCallbacks2.TRIM_MEMORY_MODERATE, "TRIM_MEMORY_MODERATE");
            TRIM_LEVEL_NAMES.put(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN, "TRIM_MEMORY_UI_HIDDEN");
            // Running-level names are added only on API 16 and above; unnamed levels fall back to
            // their decimal number.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                TRIM_LEVEL_NAMES.put(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL, "TRIM_MEMORY_RUNNING_CRITICAL");
                TRIM_LEVEL_NAMES.put(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW, "TRIM_MEMORY_RUNNING_LOW");
                TRIM_LEVEL_NAMES.put(ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE, "TRIM_MEMORY_RUNNING_MODERATE");
            }
        }
        String name = TRIM_LEVEL_NAMES.get(level);
        return TextUtils.isEmpty(name) ? Integer.toString(level) : name;
    }

    public static void logMemoryWarning(Context ctx, String className) {
        if (ctx == null) {
            return;
        }
        try {
            ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            // availMem is in bytes, and shifting by 10 gives kilobytes for formatMemory. Example:
            // a threshold of 200 MB warns once less than 260 MB is available.
            final long remainMem = info.availMem >> 10;
            // 可用内存低于系统阈值的1.3倍时告警
            if (info.availMem < 1.3f * info.threshold) {
                StringBuilder sb = new StringBuilder(128);
                sb.append(className).append(": ");
                sb.append("sys remain mem:").append(formatMemory(remainMem)).append("; ");
                sb.append("sys is running in low mem: ").append(info.lowMemory).append("; ");
                sb.append("low mem threshold: ").append(formatMemory(info.threshold >> 10));
                FeedbackUtil.logAndSave(sb.toString());
                // 打点
                Map<String, Object> dimension = new HashMap<>(3);
                Map<String, Object> para = new HashMap<>(1);
                // Heap figures: maxMem is maxMemory, usedMem is allocated heap minus free, and
                // freeMem is maxMem minus usedMem, so 256 MB max, 100 MB allocated and 20 MB free
                // report 176 MB.
                final Runtime runtime = Runtime.getRuntime();
                final long freeMemory = runtime.freeMemory();
                final long totalMemory = runtime.maxMemory();
                final long usedMemory = runtime.totalMemory() - freeMemory;
                final long availMemory = totalMemory - usedMemory;
                dimension.put("freeMem", availMemory);
                dimension.put("usedMem", usedMemory);
                dimension.put("maxMem", totalMemory);
                para.put("className", TextUtils.isEmpty(className) ? "" : className);
                MetricReporter.report("memory_warning", para, dimension);
                FrescoUtil.clearCachesAsync(true, false, null);
            }
        } catch (Exception ex) {
            // Any exception is only logged, so callers never see a failure.
            LogUtils2.error("MemoryFeedbackUtil", ex.toString());
        }
    }

    public static void logMemoryWarningAt(Context ctx, String className, int level) {
        // Example: MainActivity with an unknown level 42 is labelled MainActivity(42).
        logMemoryWarning(ctx, className + "(" + getTrimLevelName(level) + ")");
    }
}
