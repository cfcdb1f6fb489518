/*
 * Uncaught-exception handler that hands a crash to a shared reporter list, then to the handler
 * that was the default at construction. The static list is filled only while empty, so later
 * instances reuse the same three reporters.
 */
package crash;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.tinker.entry.ApplicationLike;

import app.crash2.ApmCrashReporter;
import app.crash2.CrashReporter;
import app.crash2.LogCrashReporter;
import app.crash2.TinkerCrashReporter;

import java.util.ArrayList;
import java.util.List;

public class ChainedCrashHandler implements Thread.UncaughtExceptionHandler {
    public static final List<CrashReporter> handlers = new ArrayList<>();
    public final Thread.UncaughtExceptionHandler defaultHandler;
    @NonNull
    public final ApplicationLike applicationLike;

    public ChainedCrashHandler(@NonNull ApplicationLike appLike) {
        applicationLike = appLike;

        if (handlers.isEmpty()) {
            handlers.add(new ApmCrashReporter(applicationLike.getApplication()));
            handlers.add(new LogCrashReporter());
            handlers.add(new TinkerCrashReporter(applicationLike));
        }

        // Captured here, so construct this handler before installing it as the default; otherwise
        // it would delegate to itself.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    public final void dispatchException(Thread t, @Nullable Throwable e) {
        long appRunningMs = SystemClock.elapsedRealtime() - applicationLike.getApplicationStartElapsedTime();

        for (CrashReporter handler : handlers) {
            // A reporter is asked to interrupt only if it handled the crash and the app's running
            // time is below its priority value in milliseconds. For example, with the app started
            // 2000 ms ago and a priority of 5000, it is asked; at 6000 ms it is not.
            if (handler.handleCrash(t, e) && appRunningMs < handler.getPriority()) {
                handler.shouldInterrupt(t, e);
            }
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable throwable) {
        dispatchException(t, throwable);
        defaultHandler.uncaughtException(t, throwable);
    }
}
