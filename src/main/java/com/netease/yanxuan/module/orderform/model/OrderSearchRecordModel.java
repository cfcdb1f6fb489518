/*
 * Backs the order search history with one JSON string kept in GlobalInfo, which these overrides
 * read, overwrite and clear.
 */
package com.netease.yanxuan.module.orderform.model;

import com.netease.talnolor.db.talnolor.GlobalInfo;

import app.search.SearchRecordStore;

/**
 * 订单搜索历史
 */

public class OrderSearchRecordModel extends SearchRecordStore {

    @Override
    public void clearPersistentData() {
        // Clearing writes null, not an empty JSON string.
        GlobalInfo.setOrderSearchRecord(null);
    }

    @Override
    public String readPersistentData() {
        return GlobalInfo.getOrderSearchRecord();
    }

    @Override
    public void savePersistentData(String json) {
        GlobalInfo.setOrderSearchRecord(json);
    }
}
