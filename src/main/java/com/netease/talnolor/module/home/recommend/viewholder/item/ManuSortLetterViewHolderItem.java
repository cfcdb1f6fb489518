/*
 * Row for a ManuTagGroupVO under the extended item-model interface, with view type 32. The same
 * group object is returned both as the data model and through getSortVO.
 */
package com.netease.talnolor.module.home.recommend.viewholder.item;

import common.adapter.ExtendedItemModel;

import com.netease.talnolor.httptask.home.recommend.ManuTagGroupVO;

/**
 * 品牌字母
 */
public class ManuSortLetterViewHolderItem implements ExtendedItemModel<ManuTagGroupVO> {

    private ManuTagGroupVO mSortVO;

    public ManuSortLetterViewHolderItem(ManuTagGroupVO sortVO) {
        mSortVO = sortVO;
    }

    @Override
    public int getViewType() {
        return 32;
    }

    @Override
    public ManuTagGroupVO getDataModel() {
        return mSortVO;
    }

    public int getId() {
        return mSortVO.hashCode();
    }

    public ManuTagGroupVO getSortVO() {
        return mSortVO;
    }
}
