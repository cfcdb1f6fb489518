/*
 * Wraps one TagVO as a list item of view type 33 and returns it unchanged through getDataModel.
 */
package com.netease.yanxuan.module.home.recommend.viewholder.item;

import com.netease.yanxuan.httptask.goods.TagVO;

import common.adapter.ItemModel;

public class ManuSortItemViewHolderItem implements ItemModel<TagVO> {

    public TagVO mItemVO;

    public ManuSortItemViewHolderItem(TagVO itemVO) {
        mItemVO = itemVO;
    }


    /**
     * There is no null check here, so the constructor must receive a non-null TagVO before this is
     * called.
     */
    public int getId() {
        return mItemVO.hashCode();
    }

    @Override
    public TagVO getDataModel() {
        return mItemVO;
    }

    @Override
    public int getViewType() {
        return 33;
    }
}
