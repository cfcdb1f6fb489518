/*
 * Wraps a ZhongChouVO as the crowdfunding row, view type 12, and returns the stored object as
 * given. getId is always 0 for every instance.
 */
package com.netease.yanxuan.module.home.newItem.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.home.newitem.ZhongChouVO;

/**
 * 最新-众筹
 */
public class LatestCrowdFundItem implements ItemModel<ZhongChouVO> {

    private ZhongChouVO mModel;

    public LatestCrowdFundItem(ZhongChouVO model) {
        mModel = model;
    }

    @Override
    public ZhongChouVO getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return 12;
    }

    public int getId() {
        return 0;
    }
}
