/*
 * Item model that wraps a list of history strings and reports the HISTORY_RECORD view type.
 */
package com.netease.yanxuan.module.search.viewholder.item;

import common.adapter.ItemModel;


import java.util.List;

public class HistoryRecordViewHolderItem implements ItemModel {
    private List<String> mRecordList;

    public HistoryRecordViewHolderItem(List<String> recordList) {
        this.mRecordList = recordList;
    }

    /**
     * Derived from the list contents: a null list gives 0, an empty list gives 1 under the List
     * hashCode contract, and equal lists give equal ids.
     */
    public int getId() {
        return this.mRecordList == null ? 0 : this.mRecordList.hashCode();
    }

    @Override
    public Object getDataModel() {
        return this.mRecordList;
    }

    @Override
    public int getViewType() {
        return SearchHistoryViewType.HISTORY_RECORD;
    }
}
