/*
 * Plain holder pairing an event name with an action string, with no logic beyond its getters and
 * setters.
 */
package com.netease.libs.collector.model;

public class YXSEventAction {
    /**
     * 对应事件名
     */
    private String eventName;
    private String action;

    public String getAction() {
        return action;
    }

    public String getEventName() {
        return eventName;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

}
