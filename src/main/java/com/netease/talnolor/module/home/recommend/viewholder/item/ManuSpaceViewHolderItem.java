/*
 * Data-free spacer row with view type 36, a null model and a constant id of 0.
 */
package com.netease.talnolor.module.home.recommend.viewholder.item;

import common.adapter.ItemModel;

public class ManuSpaceViewHolderItem implements ItemModel {
    @Override
    public int getViewType() {
        return 36;
    }

    @Override
    public Object getDataModel() {
        return null;
    }

    public int getId() {
        return 0;
    }
}
