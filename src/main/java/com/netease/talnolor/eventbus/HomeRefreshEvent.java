/*
 * Event-bus payload carrying a home category-list version string, final and set only by the
 * constructor.
 */
package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;
public class HomeRefreshEvent extends EventBase {

    public final String HOME_CATE_LIST_VERSION;

    public HomeRefreshEvent(String homeCateListVersion) {
        this.HOME_CATE_LIST_VERSION = homeCateListVersion;
    }
}
