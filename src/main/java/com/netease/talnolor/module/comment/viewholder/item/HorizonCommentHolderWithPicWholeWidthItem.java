/*
 * Wraps an ItemCommentVO as an item of view type 12, along with a boolean flag that getFrom
 * returns unchanged.
 */
package com.netease.talnolor.module.comment.viewholder.item;

import com.netease.talnolor.httptask.comment.ItemCommentVO;

import common.adapter.ItemModel;

public class HorizonCommentHolderWithPicWholeWidthItem implements ItemModel<ItemCommentVO> {

    public ItemCommentVO model;
    public boolean isFromDetail;

    public HorizonCommentHolderWithPicWholeWidthItem(ItemCommentVO model, boolean isFromDetail) {
        this.model = model;
        this.isFromDetail = isFromDetail;
    }

    public int getId() {
        // A null comment gives id 0; otherwise the id is ItemCommentVO.hashCode.
        return model == null ? 0 : model.hashCode();
    }

    @Override
    public ItemCommentVO getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return 12;
    }

    public boolean getFrom() {
        return isFromDetail;
    }

    public int getSeq() {
        // No sequence is stored, so every instance reports 1, unlike the items that take seq in
        // their constructor.
        return 1;
    }
}
