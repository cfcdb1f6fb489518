package com.netease.yanxuan.module.orderform.model;

/**
 * One row of a parcel's tracking list: the operation, its time, and whether it is the first or
 * the last row.
 */
public class OrderFormTrackModel {
    private final boolean first;
    private final boolean last;
    private final String operation;
    private final String time;

    public OrderFormTrackModel(boolean first, boolean last, String operation, String time) {
        this.first = first;
        this.last = last;
        this.operation = operation;
        this.time = time;
    }

    public boolean isFirst() {
        return first;
    }

    public boolean isLast() {
        return last;
    }

    public String getOperation() {
        return operation;
    }

    public String getTime() {
        return time;
    }
}
