/*
 * Base for crash reporters. Each gives a priority, a boolean-returning crash handler and whether
 * the handler chain should stop, and buildReport formats a shared feedback text.
 */
package app.crash2;

import crash.ThrowableFormatter;

public abstract class CrashReporter {

    public abstract long getPriority();

    public abstract boolean handleCrash(Thread t, Throwable e);

    //Return if the uncaughtException interrupt the handler chain.
    public abstract boolean shouldInterrupt(Thread t, Throwable e);

    public static String cachedReport;

    public String buildReport(final Thread t, final Throwable e) {
        // The report is cached in a static field, so after the first call every subclass gets the
        // same text for any thread or throwable.
        if (cachedReport == null) {
            final StringBuilder exceptionMsg = new StringBuilder(2048)
                    .append("\nThread: ").append(t.toString())
                    .append("\n 反馈 FeedBack Crash: ")
                    .append(ThrowableFormatter.appendStackTrace(e, null, 3));
            cachedReport = exceptionMsg.toString();
        }
        return cachedReport;
    }
}
