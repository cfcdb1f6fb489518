/*
 * Wraps one ManuTagGroupVO as a list item of view type 32; getSortVO and getDataModel both return
 * that same object.
 */
package com.netease.yanxuan.module.home.recommend.viewholder.item;

import com.netease.talnolor.httptask.home.recommend.ManuTagGroupVO;

import common.adapter.ItemModel;

/**
 * 品牌排序的字母itemviewholder
 */
public class ManuSortLetterViewHolderItem implements ItemModel<ManuTagGroupVO> {

    public ManuTagGroupVO mSortVO;

    public ManuSortLetterViewHolderItem(ManuTagGroupVO sortVO) {
        mSortVO = sortVO;
    }

    public ManuTagGroupVO getSortVO() {
        return mSortVO;
    }

    /**
     * Precondition: mSortVO must be non-null, because its hashCode is read here without a check.
     */
    public int getId() {
        return mSortVO.hashCode();
    }

    @Override
    public ManuTagGroupVO getDataModel() {
        return mSortVO;
    }

    @Override
    public int getViewType() {
        return 32;
    }
}
