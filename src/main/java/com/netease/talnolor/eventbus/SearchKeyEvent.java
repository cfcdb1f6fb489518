/*
 * Event-bus payload pairing a search key with an int type, both public mutable fields.
 */
package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;
public class SearchKeyEvent extends EventBase {
    public String key;
    public int type;

    public SearchKeyEvent(String key, int type) {
        this.key = key;
        this.type = type;
    }
}
