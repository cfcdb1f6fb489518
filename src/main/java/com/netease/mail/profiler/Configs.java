/*
 * Holds four process-wide tuning values for the profiler, two record limits and two spent-time
 * thresholds, each starting at the default in its comment. The fields are volatile, so a setter
 * call on one thread is seen by getters on any other thread.
 */
package com.netease.mail.profiler;

/**
 * 可以根据实际情况调节这些参数.
 */
public class Configs {

    /**
     * default 1024
     */
    private static volatile int instantRecordLimit = 1024;

    /**
     * default 5000
     */
    private static volatile int instantRecordSpentTimeThreshold = 5 * 1000;

    /**
     * default 10240
     */
    private static volatile int normalRecordLimit = 10 * 1024;

    /**
     * default 5000
     */
    private static volatile int normalRecordSpentTimeThreshold = 5 * 1000;

    public static int getInstantRecordLimit() {
        return instantRecordLimit;
    }

    public static int getInstantRecordSpentTimeThreshold() {
        return instantRecordSpentTimeThreshold;
    }

    public static int getNormalRecordLimit() {
        return normalRecordLimit;
    }

    public static int getNormalRecordSpentTimeThreshold() {
        return normalRecordSpentTimeThreshold;
    }

    /**
     * Setters store the value exactly as given; no range check is made, so zero or negative values
     * are accepted.
     */
    public static void setInstantRecordLimit(int instantRecordLimit) {

        Configs.instantRecordLimit = instantRecordLimit;
    }

    public static void setInstantRecordSpentTimeThreshold(int instantRecordSpentTimeThreshold) {

        Configs.instantRecordSpentTimeThreshold = instantRecordSpentTimeThreshold;
    }

    public static void setNormalRecordLimit(int normalRecordLimit) {

        Configs.normalRecordLimit = normalRecordLimit;
    }

    public static void setNormalRecordSpentTimeThreshold(int normalRecordSpentTimeThreshold) {

        Configs.normalRecordSpentTimeThreshold = normalRecordSpentTimeThreshold;
    }

}
