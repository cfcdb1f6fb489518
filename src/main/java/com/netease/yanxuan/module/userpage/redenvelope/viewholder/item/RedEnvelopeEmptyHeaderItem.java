/*
 * Item model for the empty header row, with fixed view type 243, id 0 and no data, so every
 * instance is interchangeable.
 */
package com.netease.yanxuan.module.userpage.redenvelope.viewholder.item;

import common.adapter.ItemModel;

/**
 * redenvelope header
 *
 */

public class RedEnvelopeEmptyHeaderItem implements ItemModel {

    @Override
    public int getViewType() {
        return 243;
    }

    public int getId() {
        return 0;
    }

    @Override
    public Object getDataModel() {
        return null;
    }

}
