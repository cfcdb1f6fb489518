/*
 * Row that wraps a single ManuTagVO, with view type 24. Its id is the tag's hash code, or 0 when
 * the tag is null.
 */
package com.netease.talnolor.module.home.recommend.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.home.ManuTagVO;

public class MenuTagListUnitViewHolderItem implements ItemModel<ManuTagVO>{

    private ManuTagVO mManuTagVO;

    public MenuTagListUnitViewHolderItem(ManuTagVO manuTagVO) {
        mManuTagVO = manuTagVO;
    }

    @Override
    public int getViewType() {
        return 24;
    }

    @Override
    public ManuTagVO getDataModel() {
        return mManuTagVO;
    }

    public int getId() {
        return mManuTagVO != null ? mManuTagVO.hashCode() :0;
    }
}
