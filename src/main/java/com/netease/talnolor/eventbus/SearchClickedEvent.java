package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.a_2;

public class SearchClickedEvent extends a_2 {
    private String mSearchKey;

    /**
     * The key can still be replaced after construction through setSearchKey.
     */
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
