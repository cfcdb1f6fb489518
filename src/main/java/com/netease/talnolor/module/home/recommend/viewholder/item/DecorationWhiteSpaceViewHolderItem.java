/*
 * Data-free spacer row. It has view type 5, a null model and a constant id of 0, so every instance
 * reports the same values.
 */
package com.netease.talnolor.module.home.recommend.viewholder.item;

import common.adapter.ItemModel;

public class DecorationWhiteSpaceViewHolderItem implements ItemModel {
    @Override
    public int getViewType() {
        return 5;
    }

    @Override
    public Object getDataModel() {
        return null;
    }

    public int getId() {
        return 0;
    }
}
