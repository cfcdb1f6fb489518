/*
 * Crash reporter that turns an uncaught Java throwable into a "java_crash" metric. Its tags cover
 * the current activity, the crash location, the exception type, a root-cause OOM flag and the
 * device brand, and its fields hold the error message and thread name. handleCrash records the
 * metric and returns false, and shouldInterrupt always returns false.
 */
package app.crash2;

import android.content.Context;
import android.os.Build;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.netease.caesarapm.android.apm.metrics.Field;
import com.netease.caesarapm.android.apm.metrics.MetricRecorder;
import com.netease.caesarapm.android.apm.metrics.Tag;
import com.netease.libs.yxstorage.storage.StorageType;
import com.netease.yanxuan.crash.CrashUtil;

import toast.ActivityTracker;
import com.netease.libs.yxstorage.storage.StorageUtils;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class ApmCrashReporter extends CrashReporter {
    @NonNull
    public final Context context;

    public ApmCrashReporter(@NonNull Context context) {
        this.context = context;
    }


    @Override
    public long getPriority() {
        // This sits below TinkerCrashReporter's 15000 and above LogCrashReporter's 0.
        return 10000;
    }

    @Override
    public boolean handleCrash(final Thread t, final Throwable e) {
        reportJavaCrash(t, e);
        return false;
    }

    // Checks whether the root cause of the chain is an OutOfMemoryError.
    public static String isCausedByOom(@NonNull Throwable ex) {
        // An identity set stops the walk if a cause repeats. For example, a RuntimeException
        // caused by an OutOfMemoryError gives "true". The result is a string because it is used as
        // a tag value.
        Set<Throwable> set = Collections.newSetFromMap(new IdentityHashMap<Throwable, Boolean>());
        Throwable cause = ex;
        while (cause.getCause() != null && !set.contains(cause)) {
            set.add(cause);
            cause = cause.getCause();
        }
        if (cause instanceof OutOfMemoryError) {
            return Boolean.TRUE.toString();
        }
        return Boolean.FALSE.toString();
    }


    @Override
    public boolean shouldInterrupt(Thread t, Throwable e) {
        return false;
    }


    public static String getLaunchCrashPath() {
        // Resolves launch_crash.txt in the log storage area through StorageUtils.
        return StorageUtils.getFilePath("launch_crash.txt", StorageType.TYPE_LOG);
    }




    public static void reportJavaCrash(final Thread t, final Throwable e) {
        if (t == null || e == null) {
            return;
        }
        Tag tag;
        Field field;
        // Any failure while collecting or recording is swallowed, so reporting cannot throw out of
        // the crash path.
        try {
            tag = Tag.createSized(4);
            field = Field.createSized(2);

            // The Activity tag is skipped when no activity is tracked as current.
            if (ActivityTracker.getInstance().getCurrentActivity() != null) {
                tag.addTag("Activity", ActivityTracker.getInstance().getCurrentActivity().getClass().getSimpleName());
            }
            final Pair<String, String> errLoc = CrashUtil.getCrashLocation(e);
            if (errLoc != null) {
                tag.addTag("errorClass", errLoc.first);
                field.addString("errorMsg", errLoc.second);
            }
            tag.addTag("errorType", e.getClass().getSimpleName());
            tag.addTag("causeByOOM", isCausedByOom(e));
            tag.addTag("brand", Build.BRAND);
            field.addString("threadName", t.getName());
            MetricRecorder.recordSync("java_crash", tag, field);
        } catch (Throwable ignored) {
        }
    }

}
