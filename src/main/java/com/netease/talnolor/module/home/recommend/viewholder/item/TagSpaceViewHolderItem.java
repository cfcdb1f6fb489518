/*
 * Data-free spacer row with view type 21, a null model and a constant id of 0.
 */
package com.netease.talnolor.module.home.recommend.viewholder.item;

import common.adapter.ItemModel;

public class TagSpaceViewHolderItem implements ItemModel {
    @Override
    public int getViewType() {
        return 21;
    }

    @Override
    public Object getDataModel() {
        return null;
    }

    public int getId() {
        return 0;
    }
}
