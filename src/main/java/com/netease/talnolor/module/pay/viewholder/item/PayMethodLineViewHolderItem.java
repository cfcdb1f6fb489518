/*
 * A list item of view type 106 with no model, a null data model and a constant id of 0.
 */
package com.netease.talnolor.module.pay.viewholder.item;

import common.adapter.ItemModel;

public class PayMethodLineViewHolderItem implements ItemModel {
    @Override
    public int getViewType() {
        return 106;
    }

    @Override
    public Object getDataModel() {
        return null;
    }

    public int getId() {
        return 0;
    }
}
