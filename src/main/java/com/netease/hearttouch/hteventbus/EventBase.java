/*
 * Holds an event's description, source and paths; only the description has a setter, and getPaths
 * returns the live, initially empty list.
 */
package com.netease.hearttouch.hteventbus;

import java.util.ArrayList;
import java.util.List;

/**
 * event.
 */
public class EventBase {
    String desc;
    String from;
    List<String> paths = new ArrayList<String>();

    public String getDesc() {
        return desc;
    }

    public String getFrom() {
        return from;
    }

    public List<String> getPaths() {
        return paths;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
