package com.qiyukf.unicorn.api2.model;

/**
 * Filled by Gson from the cardInfo JSON: one step of a common card's progress list, its time
 * (epoch milliseconds) and text.
 */
public class CommonCardProgress {

    private long time;

    private String desc;

    public long getTime() {
        return time;
    }

    public String getDesc() {
        return desc;
    }
}
