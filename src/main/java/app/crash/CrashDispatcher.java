/*
 * Fans each uncaught exception out to a shared list of crash handlers, then passes it to the
 * default handler that was installed before this one. The static list is filled on the first
 * construction and reused by later instances. For each handler, onCrash decides whether it takes
 * part. Those that do also get onLaunchCrash when the crash falls inside their timeout after
 * application start.
 */
package app.crash;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.crash2.CrashHandler;
import app.crash2.JavaCrashHandler;
import app.crash2.LogOnlyCrashHandler;
import app.crash2.TinkerCrashHandler;

import com.tencent.tinker.entry.ApplicationLike;

import java.util.ArrayList;
import java.util.List;

public class CrashDispatcher implements Thread.UncaughtExceptionHandler {
    /**
     * Static and shared by every instance; it is filled only while empty, so building a second
     * dispatcher adds no duplicate handlers.
     */
    public static final List<CrashHandler> handlers = new ArrayList<>();

    public final Thread.UncaughtExceptionHandler defaultHandler;

    @NonNull
    public final ApplicationLike application;

    public CrashDispatcher(@NonNull ApplicationLike application) {
        this.application = application;

        if (handlers.isEmpty()) {
            handlers.add(new JavaCrashHandler(application.getApplication()));
            handlers.add(new LogOnlyCrashHandler());
            handlers.add(new TinkerCrashHandler(application));
        }

        // Read in the constructor before CrashReporter installs this dispatcher, so it holds the
        // previous default handler rather than this one.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    public final void dispatchCrash(Thread t, @Nullable Throwable e) {
        // Milliseconds since application start on the elapsed-realtime clock; e.g. a start at
        // 10,000 and a crash at 12,500 give 2,500.
        long launchElapsed = SystemClock.elapsedRealtime() - application.getApplicationStartElapsedTime();

        for (CrashHandler handler : handlers) {
            if (!handler.onCrash(t, e)) {
                continue;
            }

            // With a 3,000 ms timeout, a crash at 2,500 ms still reaches onLaunchCrash, but one at
            // 3,000 ms or later does not, since equality counts as outside the window.
            if (launchElapsed >= handler.getTimeoutMs()) {
                continue;
            }

            handler.onLaunchCrash(t, e);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // The handlers run first so they record the crash before the previous handler gets it.
        dispatchCrash(t, e);
        defaultHandler.uncaughtException(t, e);
    }
}
