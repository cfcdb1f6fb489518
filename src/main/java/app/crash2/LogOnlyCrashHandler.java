/*
 * Records crash details without reporting them. onCrash appends the cached crash text to the
 * feedback log, writes a crash log, and returns false. onLaunchCrash also returns false, and the
 * timeout is 0.
 */
package app.crash2;

import app.crash.LogCrashHandler;
import app.feedback.log.FeedbackUtil;

/**
 * 只对 Crash 的具体信息进行记录的处理方式
 */
public class LogOnlyCrashHandler extends CrashHandler {
    @Override
    public boolean onCrash(Thread t, Throwable e) {
        // Each step checks only its own inputs. A null thread skips just the feedback entry, while
        // the crash log needs only the exception.
        if (t != null && e != null) {
            String crashInfo = buildCrashInfo(t, e);
            FeedbackUtil.appendLog(crashInfo);
        }

        if (e != null) {
            LogCrashHandler.writeCrashLog(e);
        }

        return false;
    }

    @Override
    public boolean onLaunchCrash(Thread t, Throwable e) {
        return false;
    }

    @Override
    public long getTimeoutMs() {
        return 0;
    }
}
