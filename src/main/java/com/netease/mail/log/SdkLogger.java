/*
 * Wraps Logger2 so each message goes out under a tag fixed at construction, the simple name of the
 * given class. Each level has a plain overload that passes the message through, and a varargs
 * overload that first fills {} placeholders through format.
 */
package com.netease.mail.log;

import com.netease.mail.annotation.VisibleForTesting;
import com.netease.mobimail.log.LogLocation;
import com.netease.mobimail.log.Logger2;

/**
 * sdk提供一个专用的logger，方便sdk接入者通过tag在log中过滤出本sdk的log。
 */
public class SdkLogger {

    private final String tag;

    /**
     * constructor
     */
    public SdkLogger(Class<?> clazz) {
        this.tag = clazz.getSimpleName();
    }

    public void debug(String msg) {
        Logger2.debug(tag, msg);
    }

    public void error(String msg) {
        Logger2.error(tag, msg);
    }

    public void exception(Throwable throwable) {
        Logger2.logException(tag, throwable);
    }

    /**
     * Fills each {} from left to right with String.valueOf of the next argument; surplus arguments
     * are dropped and unmatched {} stay literal, e.g. format("a {} b {}", 1) gives "a 1 b {}".
     * With no arguments msg is returned unchanged.
     */
    @VisibleForTesting
    public String format(String msg, Object... args) {
        if (args.length == 0) {
            return msg;
        }

        StringBuilder sb = new StringBuilder(msg);
        final int total = args.length;
        int remain = args.length;
        int offset = 0;
        while(remain > 0) {
            int index = sb.indexOf("{}", offset);
            if (index == -1) {
                break;
            }
            String arg = String.valueOf(args[total - remain]);
            sb.replace(index, index + 2 , arg);
            // Resuming the search after the inserted text means a {} inside an argument's own text
            // is never treated as a placeholder.
            offset = index + arg.length();
            --remain;
        }
        return sb.toString();
    }

    public void info(String msg) {
        Logger2.info(tag, msg);
    }

    public void trace(String msg) {
        Logger2.trace(tag, msg);
    }

    public void warn(String msg) {
        Logger2.warn(tag, msg);
    }

    // 以下接口添加 Format 支持.
    public void debug(String format, Object... args) {
        Logger2.debug(tag, format(format, args));
    }

    public void error(String format, Object... args) {
        Logger2.error(tag, format(format, args));
    }

    /**
     * @param msg
     * @param location
     * @param throwable
     */
    public void exception(String msg, LogLocation location, Throwable throwable) {
        Logger2.logThrowable(tag, msg, location, throwable);
    }

    public void info(String format, Object... args) {
        Logger2.info(tag, format(format, args));
    }

    public void trace(String format, Object... args) {
        Logger2.trace(tag, format(format, args));
    }

    public void warn(String format, Object... args) {
        Logger2.warn(tag, format(format, args));
    }
}
