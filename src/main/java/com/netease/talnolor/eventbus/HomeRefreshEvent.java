package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.a_2;

public class HomeRefreshEvent extends a_2 {

    /**
     * This is an instance field despite its constant-style name, and it is fixed per event at
     * construction.
     */
    public final String HOME_CATE_LIST_VERSION;

    public HomeRefreshEvent(String homeCateListVersion) {
        this.HOME_CATE_LIST_VERSION = homeCateListVersion;
    }
}
