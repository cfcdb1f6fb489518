/*
 * Holds a header string as a list item of view type 18.
 */
package com.netease.talnolor.module.comment.viewholder.item;

import common.adapter.ItemModel;

public class GoodsCommentReportsHeaderItem implements ItemModel<String> {

    public String model;

    public GoodsCommentReportsHeaderItem(String model) {
        this.model = model;
    }

    public int getId() {
        // A null string gives id 0; any other string uses String.hashCode, so equal text gives
        // equal ids.
        return model == null ? 0 : model.hashCode();
    }

    @Override
    public String getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return 18;
    }
}
