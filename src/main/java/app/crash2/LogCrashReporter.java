/*
 * Lowest-priority reporter that sends the formatted crash report to the feedback log immediately,
 * saves a debug crash log and never interrupts the chain.
 */
package app.crash2;

import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;

import crash.DebugCrashHandler;

public class LogCrashReporter extends CrashReporter {
    @Override
    public long getPriority() {
        return 0;
    }

    @Override
    public boolean handleCrash(Thread t, Throwable e) {
        // The report needs both the thread and the throwable, while the debug log needs only the
        // throwable.
        if (t != null && e != null) {
            FeedbackLog.sendImmediately(buildReport(t, e));
        }
        if (e != null) {
            DebugCrashHandler.saveCrashLog(e);
        }
        return false;
    }

    @Override
    public boolean shouldInterrupt(Thread t, Throwable e) {
        return false;
    }

}
