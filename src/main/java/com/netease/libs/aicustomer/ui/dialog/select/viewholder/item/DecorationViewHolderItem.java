package com.netease.libs.aicustomer.ui.dialog.select.viewholder.item;

import common.adapter.ItemModel;

public class DecorationViewHolderItem implements ItemModel {
    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        // Holds no model; every instance reports view type 0 and id 0.
        return 0;
    }

    public int getId() {
        return 0;
    }
}
