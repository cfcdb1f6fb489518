// Stub: stands in for the maker's event bus access point; every caller reaches the one app-wide bus.
package com.netease.hearttouch.hteventbus;

public class EventBusManager {

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
