/*
 * Reports uncaught exceptions from any thread and then forwards them to the default handler that
 * was set before. install runs the base registration, then makes this object the process-wide
 * default handler while keeping the old one in defaultHandler, and uninstall puts that old handler
 * back. On a crash, uncaughtException prints the throwable's stack trace to a string, passes both
 * to reportCrash from the base class, and finally calls the saved handler.
 */
package app.crash;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;

import app.crashreport.BaseCrashRegister;
import app.crashreport.CrashCallback;
import app.crashreport.CrashConfig;
import app.logging.Logger2;

public class UncaughtCrashHandler extends BaseCrashRegister implements Thread.UncaughtExceptionHandler {
    /**
     * Handler that was the default before install, or null when there was none; with null, a crash
     * stops here after reporting.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;

    public UncaughtCrashHandler() {
        this.defaultHandler = null;
    }

    @Override
    public void install(Context context, CrashConfig config, CrashCallback callback) {
        super.install(context, config, callback);
        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Saving this object as its own predecessor would make uncaughtException call itself
        // without end, so a repeated install changes nothing.
        if (equals(currentHandler)) {
            Logger2.info("UncaughtExceptionHandler is JavaCrashCheckRegister");
            return;
        }
        this.defaultHandler = currentHandler;
        try {
            Thread.setDefaultUncaughtExceptionHandler(this);
        } catch (Exception e) {
            Logger2.error("setDefaultUncaughtExceptionHandler failed", e);
        }
    }

    @Override
    public void uninstall() {
        // Restore only while this object is still the default; otherwise a handler that other code
        // set later would be thrown away.
        if (!equals(Thread.getDefaultUncaughtExceptionHandler())) {
            Logger2.info("thread default handler has resetted");
            return;
        }
        try {
            Thread.setDefaultUncaughtExceptionHandler(this.defaultHandler);
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    public final String stackTraceToString(Throwable th) {
        StringWriter stringWriter = new StringWriter();
        th.printStackTrace(new PrintWriter(stringWriter));
        return stringWriter.toString();
    }

    public final void handleException(Thread thread, Throwable th) {
        try {
            reportCrash(stackTraceToString(th), th);
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable th) {
        try {
            // Only Exception is caught here, so a failed report still lets the crash reach the
            // saved handler below.
            handleException(thread, th);
        } catch (Exception e) {
            Logger2.error("handleException failed", e);
        }
        // Hand the crash on to the handler that was installed before this one.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, th);
        }
    }
}
