/*
 * Event-bus payload for a clicked search keyword: the key comes from the constructor, while the
 * scheme URL and save flag are optional and default to null and false.
 */
package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;
public class SearchKeywordClickedEvent extends EventBase {
    private String mSchemeUrl;
    private String mSearchKey;
    private boolean mShouldSave;

    public SearchKeywordClickedEvent(String searchKey) {
        mSearchKey = searchKey;
    }

    public String getSchemeUrl() {
        return mSchemeUrl;
    }

    public String getSearchKey() {
        return mSearchKey;
    }

    /**
     * Returns this so calls can chain, e.g. new
     * SearchKeywordClickedEvent(k).setSchemeUrl(u).setShouldSave(true); setSearchKey returns void
     * and cannot chain.
     */
    public SearchKeywordClickedEvent setSchemeUrl(String schemeUrl) {
        mSchemeUrl = schemeUrl;
        return this;
    }

    public void setSearchKey(String searchKey) {
        mSearchKey = searchKey;
    }

    public SearchKeywordClickedEvent setShouldSave(boolean shouldSave) {
        mShouldSave = shouldSave;
        return this;
    }

    public boolean shouldSave() {
        return mShouldSave;
    }
}
