/*
 * Immutable entry for one step of a trace: when it happened in epoch milliseconds, a label, and
 * the milliseconds since the previous entry.
 */
package com.netease.mail.profiler;

/**
 * Record, 作为一次交互的记录，记录发生时间、文本信息以及与上一次记录的时间距
 */
public class Record {

    /**
     * 记录发生时的绝对时间
     */
    private long time;

    /**
     * 用于标示具体本次操作进行了何事的文本信息
     */
    private String info;

    /**
     * 本次操作与上一次记录操作时间距，如果为第一个记录，该值为0
     */
    private long timeSpent;


    /**
     * BaseHandler.record computes timeSpent as the current time minus the previous record's time,
     * or 0 when no earlier time is held, e.g. records at 1000 and 1040 give 0 and 40.
     */
    public Record(long time, String info, long timeSpent) {
        this.time = time;
        this.info = info;
        this.timeSpent = timeSpent;
    }

    public String getInfo() {
        return info;
    }

    public long getTime() {
        return time;
    }

    public long getTimeSpent() {
        return timeSpent;
    }

    @Override
    public String toString() {
        return "Record{" +
                "time=" + time +
                ", info='" + info + '\'' +
                ", timeSpent=" + timeSpent +
                '}';
    }
}
