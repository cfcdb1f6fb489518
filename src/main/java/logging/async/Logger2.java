/*
 * Static front end for the async dispatcher: init builds one dispatcher from the given loggers and
 * starts its thread, and the level methods forward tag and message to it. Calls made while
 * dispatcher is still null are dropped. logException turns a Throwable into
 * message-plus-stack-trace text and sends it as a WARN entry with a location.
 */
package logging.async;

import com.netease.mobimail.log.ILogger;
import com.netease.mobimail.log.ILogger.LogLevel;
import com.netease.mobimail.log.LogLocation;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public final class Logger2 {

    /**
     * Null until init runs; each logging method checks it before use.
     */
    public static AsyncLogDispatcher dispatcher;


    public static void trace(String tag, String msg) {
        if (null != dispatcher) {
            dispatcher.dispatch(LogLevel.TRACE, tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (null != dispatcher) {
            dispatcher.dispatch(LogLevel.DEBUG, tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (null != dispatcher) {
            dispatcher.dispatch(LogLevel.ERROR, tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (null != dispatcher) {
            dispatcher.dispatch(LogLevel.INFO, tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (null != dispatcher) {
            dispatcher.dispatch(LogLevel.WARN, tag, msg);
        }
    }

    public static void warnWithLocation(String tag, String msg, LogLocation loc, String stack) {
        if (null != dispatcher) {
            dispatcher.dispatchWithLocation(LogLevel.WARN, tag, msg, loc, stack);
        }
    }

    public static void logException(String tag, String msg, LogLocation location, Throwable e) {
        String exceptionInfo = e.getMessage();
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        // The text is the exception message, then "\n stack is:\n", then the full printed trace; a
        // null message becomes the string "null".
        exceptionInfo = exceptionInfo + "\n stack is:\n" + sw.toString();
        Logger2.warnWithLocation(tag, msg, location, exceptionInfo);
    }

    public static void logThrowable(String location, Throwable throwable) {
        // The location string is passed as the tag, with a null message and LogLocation.DEFAULT.
        Logger2.logException(location, null, LogLocation.DEFAULT, throwable);
    }

    public static void init(ILogger... loggerList) {
        // Locking the class and testing for null makes init take effect once: later calls, even
        // with other loggers, are ignored and only one thread is started.
        synchronized (Logger2.class) {
            if (null == dispatcher) {
                List<ILogger> loggers = new ArrayList<ILogger>();
                for (ILogger logger : loggerList) {
                    loggers.add(logger);
                }
                dispatcher = new AsyncLogDispatcher(loggers);
                dispatcher.start();
            }
        }
    }

}
