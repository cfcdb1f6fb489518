/*
 * Carries a whole list of ItemCommentVO as a single item of view type 9, returning the same list
 * reference it was given.
 */
package com.netease.talnolor.module.comment.viewholder.item;

import com.netease.talnolor.httptask.comment.ItemCommentVO;

import common.adapter.ItemModel;

import java.util.List;

public class GoodsCommentHorizonScrollHolderItem implements ItemModel<List<ItemCommentVO>> {

    public List<ItemCommentVO> model;

    public GoodsCommentHorizonScrollHolderItem(List<ItemCommentVO> model) {
        this.model = model;
    }

    public int getId() {
        // A null list gives 0; List.hashCode combines the element hashes, so an empty list gives 1
        // and the id changes as elements change.
        return model == null ? 0 : model.hashCode();
    }

    @Override
    public List<ItemCommentVO> getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return 9;
    }
}
