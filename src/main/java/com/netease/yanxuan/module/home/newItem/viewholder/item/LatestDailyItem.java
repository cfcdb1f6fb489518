/*
 * Wraps a NewItemDailyVO as the daily block row, view type 18, and returns the stored object
 * unchanged. getId returns 0 for every instance.
 */
package com.netease.yanxuan.module.home.newItem.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.home.newitem.NewItemDailyVO;

/**
 * 最新-每日模块
 */
public class LatestDailyItem implements ItemModel<NewItemDailyVO> {

    private NewItemDailyVO mModel;

    public LatestDailyItem(NewItemDailyVO model) {
        mModel = model;
    }

    @Override
    public NewItemDailyVO getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return 18;
    }

    public int getId() {
        return 0;
    }
}
