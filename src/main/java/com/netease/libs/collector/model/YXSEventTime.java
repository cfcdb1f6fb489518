/*
 * Mutable pair of an event name and a timestamp, with getters and setters over public fields; the
 * no-argument constructor leaves the name null and the time zero.
 */
package com.netease.libs.collector.model;

public class YXSEventTime {
    public String eventName;
    public long timeStamp;

    public YXSEventTime(String eventName, long timeStamp) {
        this.eventName = eventName;
        this.timeStamp = timeStamp;
    }

    public YXSEventTime() {
    }

    public String getEventName() {
        return eventName;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
