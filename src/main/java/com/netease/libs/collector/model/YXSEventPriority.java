/*
 * Plain holder of upload settings for one event name: an interval and a Wi-Fi-only flag. The class
 * does not interpret them, and they default to 0 and false until set.
 */
package com.netease.libs.collector.model;

public class YXSEventPriority {

    /**
     * 事件名称
     */
    private String eventName;
    /**
     * 发送时间间隔
     */
    private long interval;
    /**
     * 是否仅wifi环境下可上传
     */
    private boolean onlyWifi;

    public String getEventName() {
        return eventName;
    }

    public long getInterval() {
        return interval;
    }

    public boolean isOnlyWifi() {
        return onlyWifi;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setOnlyWifi(boolean onlyWifi) {
        this.onlyWifi = onlyWifi;
    }

}
