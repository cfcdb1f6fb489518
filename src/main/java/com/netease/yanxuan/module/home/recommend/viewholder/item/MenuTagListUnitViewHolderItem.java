/*
 * Wraps one ManuTagVO as a list item of view type 24 and returns it unchanged through
 * getDataModel.
 */
package com.netease.yanxuan.module.home.recommend.viewholder.item;

import com.netease.talnolor.httptask.home.ManuTagVO;

import common.adapter.ItemModel;

public class MenuTagListUnitViewHolderItem implements ItemModel<ManuTagVO> {

    public ManuTagVO mManuTagVO;

    public MenuTagListUnitViewHolderItem(ManuTagVO model) {
        mManuTagVO = model;
    }

    /**
     * The id is the tag's hashCode, so equal tags share an id; a null tag gives 0 instead of
     * throwing.
     */
    public int getId() {
        return mManuTagVO != null ? mManuTagVO.hashCode() : 0;
    }

    @Override
    public ManuTagVO getDataModel() {
        return mManuTagVO;
    }

    @Override
    public int getViewType() {
        return 24;
    }
}
