/*
 * Wraps one ItemCommentVO as a list item of view type 1 and returns it unchanged as its data
 * model.
 */
package com.netease.talnolor.module.comment.viewholder.item;

import com.netease.talnolor.httptask.comment.ItemCommentVO;

import common.adapter.ItemModel;

public class GoodsCommentViewHolderItem implements ItemModel<ItemCommentVO> {

    public ItemCommentVO itemCommentVO;

    public GoodsCommentViewHolderItem(ItemCommentVO itemCommentVO) {
        this.itemCommentVO = itemCommentVO;
    }

    public int getId() {
        // There is no null check here, so itemCommentVO must be set before getId is called or a
        // NullPointerException follows.
        return itemCommentVO.hashCode();
    }

    @Override
    public ItemCommentVO getDataModel() {
        return itemCommentVO;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
