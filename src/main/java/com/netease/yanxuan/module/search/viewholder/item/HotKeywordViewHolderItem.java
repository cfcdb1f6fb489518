/*
 * Item model that wraps a list of KeywordVO entries and reports the HOT_KEYWORD view type, which
 * is 0.
 */
package com.netease.yanxuan.module.search.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.search.KeywordVO;

import java.util.List;

public class HotKeywordViewHolderItem implements ItemModel {
    private List<KeywordVO> mHotKeywordList;

    public HotKeywordViewHolderItem(List<KeywordVO> hotKeywordList) {
        this.mHotKeywordList = hotKeywordList;
    }

    /**
     * Uses the list hashCode, so the id changes whenever the list contents change. A null list
     * gives 0.
     */
    public int getId() {
        return this.mHotKeywordList == null ? 0 : this.mHotKeywordList.hashCode();
    }

    @Override
    public Object getDataModel() {
        return this.mHotKeywordList;
    }

    @Override
    public int getViewType() {
        return SearchHistoryViewType.HOT_KEYWORD;
    }
}
