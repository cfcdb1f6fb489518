// Stub: stands in for the maker's event bus access point (the name one share listener uses); the one app-wide bus.
package com.netease.hearttouch.hteventbus;

public class HtEventBus {

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
