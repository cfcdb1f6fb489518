/*
 * Event-bus payload carrying a compliance URL string; the field stays public and mutable after
 * construction.
 */
package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;
public class GetIndexDataEvent extends EventBase {
    public String complianceUrl;

    public GetIndexDataEvent(String complianceUrl) {
        this.complianceUrl = complianceUrl;
    }
}
