/*
 * Formats log messages on the calling thread and hands them to one background thread, which passes
 * each message to every registered ILogger. Callers use log or logWithLocation; each stamps the
 * message and queues a task. Once the thread is started, run takes those tasks one at a time in
 * queue order. The logger list is copied at construction and then read by the worker thread.
 */
package com.netease.mobimail.log;

import com.netease.mobimail.log.ILogger.LogLevel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 基于异步执行打印的日志类
 */
public class AsyncLogDispatcher extends Thread {

    public BlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>();
    public boolean stopped = false;

    public List<ILogger> loggers = new ArrayList<>();

    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("");

    public AsyncLogDispatcher(List<ILogger> loggers) {
        // The given list is copied, so later changes to it are not seen; a null list throws
        // NullPointerException here.
        this.loggers.addAll(Objects.requireNonNull(loggers));
    }

    public final String formatMessage(String msg) {
        Calendar cal = Calendar.getInstance();
        StringBuilder builder = new StringBuilder();
        // The result is the date, " \n ", the thread name, " \n", the message and a trailing
        // space.
        builder.append(DATE_FORMAT.format(cal.getTime())).append(" \n ");
        builder.append(Thread.currentThread().getName()).append(" \n");
        builder.append(msg).append(" ");
        return builder.toString();
    }

    public void log(final LogLevel level, final String filterTag, String log) {
        // Formatting happens before queueing, so the stamp carries the caller's thread name and
        // time of call, not the worker's.
        final String msg = this.formatMessage(log);
        enqueue(new Runnable() {
            @Override
            public void run() {
                for (ILogger logger : AsyncLogDispatcher.this.loggers) {
                    logger.writeLog(level, filterTag, msg);
                }
            }
        });
    }

    public void logWithLocation(final LogLevel level, final String filterTag, final String tag,
                                final LogLocation loc, String log) {
        final String msg = this.formatMessage(log);
        enqueue(new Runnable() {
            @Override
            public void run() {
                for (ILogger logger : AsyncLogDispatcher.this.loggers) {
                    logger.writeLog(level, filterTag, tag, loc, msg);
                }
            }
        });
    }

    @Override
    public void run() {
        // The loop ends only when the flag is found true between tasks; a take that is blocking
        // keeps waiting until a task arrives.
        while (!this.stopped) {
            try {
                // Any exception from a task is swallowed so the worker keeps running; loggers
                // after the failing one in that task are skipped.
                queue.take().run();
            } catch (Exception e) {
            }
        }
    }

    public void enqueue(Runnable r) {
        try {
            // The queue has no capacity limit, so put does not wait for space; if the caller is
            // interrupted, the task is dropped silently.
            queue.put(r);
        } catch (InterruptedException e) {
        }
    }
}
