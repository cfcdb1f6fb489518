package com.netease.libs.aicustomer.ui.dialog.select.viewholder.item;

import common.adapter.ItemModel;
import com.netease.libs.aicustomer.ui.dialog.select.viewholder.ViewItemType;

public class DecorationViewHolderItem implements ItemModel {
    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        // Holds no model; every instance reports the divider view type and id 0.
        return ViewItemType.VIEW_TYPE_DIVIDER;
    }

    public int getId() {
        return 0;
    }
}
