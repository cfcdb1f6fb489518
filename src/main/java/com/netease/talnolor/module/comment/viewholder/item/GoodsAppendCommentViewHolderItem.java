/*
 * Wraps one ItemCommentVO as a list item of view type 6 and returns that object unchanged from
 * getDataModel.
 */
package com.netease.talnolor.module.comment.viewholder.item;

import com.netease.talnolor.httptask.comment.ItemCommentVO;

import common.adapter.ItemModel;

public class GoodsAppendCommentViewHolderItem implements ItemModel<ItemCommentVO> {

    public ItemCommentVO mCommentVO;

    public GoodsAppendCommentViewHolderItem(ItemCommentVO vo) {
        mCommentVO = vo;
    }

    public int getId() {
        // A null comment gives id 0; otherwise the id is whatever ItemCommentVO.hashCode returns.
        return mCommentVO == null ? 0 : mCommentVO.hashCode();
    }

    @Override
    public ItemCommentVO getDataModel() {
        return mCommentVO;
    }

    @Override
    public int getViewType() {
        return 6;
    }
}
