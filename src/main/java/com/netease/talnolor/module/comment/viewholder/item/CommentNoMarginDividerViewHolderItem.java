/*
 * A divider item of view type 5 that carries no data, so getDataModel returns null.
 */
package com.netease.talnolor.module.comment.viewholder.item;

import common.adapter.ItemModel;

public class CommentNoMarginDividerViewHolderItem implements ItemModel {
    public int getId() {
        // Every instance reports the same id, 0.
        return 0;
    }

    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 5;
    }
}
