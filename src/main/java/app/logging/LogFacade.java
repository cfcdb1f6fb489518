/*
 * Static entry point that forwards each log call to whichever LogDelegate was installed through
 * setDelegate, and drops the call while none is set. The delegate is one shared static field, so
 * setting it replaces the logger for every caller in the process, and passing null turns logging
 * off.
 */
package app.logging;

/**
 * 日志外观类
 */
public class LogFacade {
    /**
     * 自定义的日志组件
     */
    public static LogDelegate delegate;

    public static void setDelegate(LogDelegate delegate) {
        LogFacade.delegate = delegate;
    }

    /**
     * Facade names map onto the delegate's short names: verbose to v, debug to d, info to i and
     * error to e.
     */
    public static void verbose(String tag, String message) {
        if (delegate != null) {
            delegate.v(tag, message);
        }
    }

    public static void debug(String tag, String message) {
        if (delegate != null) {
            delegate.d(tag, message);
        }
    }

    public static void info(String tag, String message) {
        if (delegate != null) {
            delegate.i(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        if (delegate != null) {
            delegate.warn(tag, message);
        }
    }

    public static void error(String tag, String message) {
        if (delegate != null) {
            delegate.e(tag, message);
        }
    }

    public static void wtf(String tag, String message) {
        if (delegate != null) {
            delegate.wtf(tag, message);
        }
    }

    public static void exception(String tag, Throwable t) {
        if (delegate != null) {
            delegate.exception(tag, t);
        }
    }
}
