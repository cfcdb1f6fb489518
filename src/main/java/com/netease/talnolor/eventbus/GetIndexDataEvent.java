package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.a_2;

public class GetIndexDataEvent extends a_2 {
    public String complianceUrl;

    /**
     * The URL is stored exactly as given, null included.
     */
    public GetIndexDataEvent(String complianceUrl) {
        this.complianceUrl = complianceUrl;
    }
}
