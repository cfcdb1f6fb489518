/*
 * Wraps a NewItemScreeningRoomVO as the horizontal screen block, view type 13, and returns the
 * stored object unchanged. getId returns 0 for every instance, so it cannot tell items apart.
 */
package com.netease.yanxuan.module.home.newItem.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.home.newitem.NewItemScreeningRoomVO;

/**
 * 最新-横版屏模块
 */
public class LatestHorizontalScreenItem implements ItemModel<NewItemScreeningRoomVO> {

    private NewItemScreeningRoomVO mModel;

    public LatestHorizontalScreenItem(NewItemScreeningRoomVO model) {
        mModel = model;
    }

    @Override
    public NewItemScreeningRoomVO getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return 13;
    }

    public int getId() {
        return 0;
    }
}
