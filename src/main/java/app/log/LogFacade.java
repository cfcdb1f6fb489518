/*
 * Static logging front that forwards each call to one shared LogPrinter kept in a static field.
 * While no printer is set, every call does nothing, so logging can run before setup. setPrinter
 * swaps the target for all callers at once, and passing null turns logging off again.
 */
package app.log;

public class LogFacade {
    /**
     * Null until setPrinter runs; every method below checks it first and drops the message while
     * it is null.
     */
    public static LogPrinter printer;

    public static void debug(String tag, String msg) {
        if (printer != null) {
            printer.d(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (printer != null) {
            printer.i(tag, msg);
        }
    }

    /**
     * Unlike the other levels, this one takes a Throwable rather than a message string.
     */
    public static void error(String tag, Throwable error) {
        if (printer != null) {
            printer.error(tag, error);
        }
    }

    public static void notice(String tag, String msg) {
        if (printer != null) {
            printer.notice(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (printer != null) {
            printer.i(tag, msg);
        }
    }

    public static void fatal(String tag, String msg) {
        if (printer != null) {
            printer.fatal(tag, msg);
        }
    }

    public static void verbose(String tag, String msg) {
        if (printer != null) {
            printer.v(tag, msg);
        }
    }

    public static void setPrinter(LogPrinter printer) {
        LogFacade.printer = printer;
    }
}
