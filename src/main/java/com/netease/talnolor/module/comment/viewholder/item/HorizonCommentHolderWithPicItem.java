/*
 * Wraps an ItemCommentVO as an item of view type 10, plus a boolean flag and a sequence number
 * that getFrom and getSeq return as given.
 */
package com.netease.talnolor.module.comment.viewholder.item;

import com.netease.talnolor.httptask.comment.ItemCommentVO;

import common.adapter.ItemModel;

public class HorizonCommentHolderWithPicItem implements ItemModel<ItemCommentVO> {

    public ItemCommentVO model;
    public int seq;
    public boolean isFromDetail;

    /**
     * The constructor stores seq without checking it, so zero or negative values come back from
     * getSeq as they are.
     */
    public HorizonCommentHolderWithPicItem(ItemCommentVO model, boolean isFromDetail, int seq) {
        this.model = model;
        this.isFromDetail = isFromDetail;
        this.seq = seq;
    }

    public int getId() {
        // A null comment gives id 0, and the id ignores seq and the flag.
        return model == null ? 0 : model.hashCode();
    }

    @Override
    public ItemCommentVO getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return 10;
    }

    public boolean getFrom() {
        return isFromDetail;
    }

    public int getSeq() {
        return seq;
    }
}
