/*
 * Wraps a CommentTagModelWrapper as an item of view type 4, and the wrapper comes either from the
 * constructor or from a later assignment to the public field.
 */
package com.netease.talnolor.module.comment.viewholder.item;

import com.netease.talnolor.httptask.comment.CommentTagModelWrapper;

import common.adapter.ItemModel;

public class GoodsCommentTagViewHolderItem implements ItemModel<CommentTagModelWrapper> {

    public CommentTagModelWrapper mWrapper;

    /**
     * Leaves mWrapper null, so getId returns 0 and getDataModel returns null until the field is
     * assigned.
     */
    public GoodsCommentTagViewHolderItem() {
    }

    public GoodsCommentTagViewHolderItem(CommentTagModelWrapper wrapper) {
        mWrapper = wrapper;
    }

    public int getId() {
        // The null check keeps the no-argument form usable; a set wrapper gives its own hashCode.
        return mWrapper != null ? mWrapper.hashCode() : 0;
    }

    @Override
    public CommentTagModelWrapper getDataModel() {
        return mWrapper;
    }

    @Override
    public int getViewType() {
        return 4;
    }
}
