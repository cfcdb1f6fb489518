/*
 * Wraps an ItemSelectorVO as a list item of the buy-goods view type, exposing the model and an id
 * derived from it.
 */
package com.netease.libs.aicustomer.ui.dialog.select.viewholder.item;

import common.adapter.ItemModel;
import com.netease.libs.aicustomer.ui.dialog.select.viewholder.ViewItemType;
import com.netease.libs.neimodel.fennovik.ItemSelectorVO;

public class BuyGoodsViewHolderItem implements ItemModel<ItemSelectorVO> {
    private ItemSelectorVO mDataModel;

    public BuyGoodsViewHolderItem(ItemSelectorVO model) {
        mDataModel = model;
    }

    @Override
    public ItemSelectorVO getDataModel() {
        return mDataModel;
    }

    @Override
    public int getViewType() {
        // This view type keeps this row apart from the other selector items.
        return ViewItemType.VIEW_TYPE_BUY_GOODS;
    }

    public int getId() {
        // Returns 0 for a null model instead of throwing; otherwise the model's hashCode serves as
        // the id.
        return mDataModel != null ? mDataModel.hashCode() : 0;
    }
}
