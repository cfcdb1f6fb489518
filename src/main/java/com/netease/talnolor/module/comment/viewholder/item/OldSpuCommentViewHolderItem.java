/*
 * Wraps one RelateItemCommentTagVO as a list item of view type 8 and returns it unchanged as its
 * data model.
 */
package com.netease.talnolor.module.comment.viewholder.item;

import com.netease.talnolor.httptask.goods.RelateItemCommentTagVO;

import common.adapter.ItemModel;

public class OldSpuCommentViewHolderItem implements ItemModel<RelateItemCommentTagVO> {

    public RelateItemCommentTagVO model;

    public OldSpuCommentViewHolderItem(RelateItemCommentTagVO model) {
        this.model = model;
    }

    public int getId() {
        // There is no null check here, so the model must be non-null or getId throws a
        // NullPointerException.
        return model.hashCode();
    }

    @Override
    public RelateItemCommentTagVO getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return 8;
    }
}
