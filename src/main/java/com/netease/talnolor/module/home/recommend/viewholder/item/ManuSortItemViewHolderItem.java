/*
 * Row that wraps one TagVO, with view type 33. Its id is taken directly from that TagVO's hash
 * code.
 */
package com.netease.talnolor.module.home.recommend.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.goods.TagVO;

public class ManuSortItemViewHolderItem implements ItemModel<TagVO> {
    private TagVO mItemVO;

    public ManuSortItemViewHolderItem(TagVO itemVO) {
        this.mItemVO = itemVO;
    }

    @Override
    public int getViewType() {
        return 33;
    }

    @Override
    public TagVO getDataModel() {
        return mItemVO;
    }

    public int getId() {
        return mItemVO.hashCode();
    }
}
