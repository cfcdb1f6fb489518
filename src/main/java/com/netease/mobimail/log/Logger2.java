/*
 * Static entry point to one shared AsyncLogDispatcher. init must run first: until then instance is
 * null and every level method drops its message without error. The level methods map to log at a
 * fixed level, and throwables become message plus stack trace sent at WARN through the
 * location-aware path.
 */
package com.netease.mobimail.log;

import com.netease.mobimail.log.ILogger.LogLevel;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * 基于日志调度类的静态类 Logger2
 */
public final class Logger2 {
    /**
     * Set once by init, then read by every level method.
     */
    public static AsyncLogDispatcher instance;

    public static void trace(String filterTag, String log) {
        if (instance != null) {
            instance.log(LogLevel.TRACE, filterTag, log);
        }
    }

    public static void debug(String filterTag, String log) {
        if (instance != null) {
            instance.log(LogLevel.DEBUG, filterTag, log);
        }
    }

    public static void info(String filterTag, String log) {
        if (instance != null) {
            instance.log(LogLevel.INFO, filterTag, log);
        }
    }

    public static void warn(String filterTag, String log) {
        if (instance != null) {
            instance.log(LogLevel.WARN, filterTag, log);
        }
    }

    public static void warnWithLocation(String filterTag, String tag, LogLocation loc, String log) {
        if (instance != null) {
            instance.logWithLocation(LogLevel.WARN, filterTag, tag, loc, log);
        }
    }

    public static void error(String filterTag, String log) {
        if (instance != null) {
            instance.log(LogLevel.ERROR, filterTag, log);
        }
    }


    public static void logException(String filterTag, Throwable t) {
        // Uses a null tag and the default location.
        logThrowable(filterTag, null, LogLocation.DEFAULT, t);
    }

    public static void logThrowable(String filterTag, String tag, LogLocation loc, Throwable
            throwable) {
        // A null message becomes the text "null" through string concatenation; the stack trace is
        // built even when no dispatcher exists.
        String err = throwable.getMessage();
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        err += "\n stack is:\n" + sw.toString();
        warnWithLocation(filterTag, tag, loc, err);
    }

    /**
     * Synchronized so concurrent first calls create only one dispatcher; later calls keep it and
     * ignore their loggers. With no arguments the dispatcher gets an empty list, and messages are
     * taken and discarded.
     */
    public synchronized static void init(ILogger... loggers) {
        if (instance == null) {
            List<ILogger> loggerList = new ArrayList<>();
            for (ILogger logger : loggers) {
                loggerList.add(logger);
            }
            instance = new AsyncLogDispatcher(loggerList);
            // Starting the thread is what makes run begin draining the queue.
            instance.start();
        }
    }

}
