/*
 * Event-bus payload carrying a search key string, given at construction and replaceable later
 * through setSearchKey.
 */
package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;
public class SearchClickedEvent extends EventBase {
    private String mSearchKey;

    public SearchClickedEvent(String searchKey) {
        mSearchKey = searchKey;
    }

    public String getSearchKey() {
        return mSearchKey;
    }

    public void setSearchKey(String searchKey) {
        mSearchKey = searchKey;
    }
}
