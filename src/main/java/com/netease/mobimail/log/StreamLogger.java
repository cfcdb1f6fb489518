/*
 * Base for loggers that write plain text lines to a stream supplied by a subclass through getOut.
 * Each entry is filtered against minLevel and then written as date, level name, filter tag and
 * message ending in CRLF. The text is encoded as UTF-8 and flushed at once.
 */
package com.netease.mobimail.log;

import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 基于流（输出）打印的日志类
 */
public abstract class StreamLogger implements ILogger {

    protected ILogger.LogLevel minLevel = LogLevel.TRACE;

    private final static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("");

    public abstract OutputStream getOut();

    public void quit() {

    }

    @Override
    public void writeLog(LogLevel level, String filterTag, String log) {
        // Entries whose level value is below minLevel's value are dropped.
        if (level.getValue() < minLevel.getValue()) {
            return;
        }

        Calendar cal = Calendar.getInstance();
        String date = DATE_FORMAT.format(cal.getTime());
        StringBuilder builder = new StringBuilder();

        builder.append(date).append(" ").append(level.getName()).append(" ")
                .append(filterTag).append(" ").append(log).append("\r\n");

        try {
            // getOut is called twice, so it must return the same stream both times for the flush
            // to cover these bytes.
            getOut().write(builder.toString().getBytes("utf-8"));
            getOut().flush();
        } catch (IOException e) {
            // write failures are ignored
        }
    }


    @Override
    public void writeLog(LogLevel level, String filterTag, String tag, LogLocation loc, String
            log) {
        // tag and location are not written by this logger
        this.writeLog(level, filterTag, log);
    }

    public void setMinLogLevel(ILogger.LogLevel level) {
        this.minLevel = level;
    }
}
