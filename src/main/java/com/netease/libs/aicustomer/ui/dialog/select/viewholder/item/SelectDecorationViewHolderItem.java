/*
 * A divider item with no model, reporting the divider view type.
 */
package com.netease.libs.aicustomer.ui.dialog.select.viewholder.item;

import common.adapter.ItemModel;
import com.netease.libs.aicustomer.ui.dialog.select.viewholder.ViewItemType;

public class SelectDecorationViewHolderItem implements ItemModel {

    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return ViewItemType.VIEW_TYPE_DIVIDER;
    }

    public int getId() {
        // Uses the object's own hashCode, so separate instances usually get different ids, unlike
        // DecorationViewHolderItem's fixed 0.
        return hashCode();
    }
}
