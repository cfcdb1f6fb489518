package com.netease.libs.aicustomer.ui.dialog.select.viewholder.item;

import common.adapter.ItemModel;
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
        // View type 3 keeps this row apart from the other selector items, which use 0, 1, 2 and 4.
        return 3;
    }

    public int getId() {
        return mDataModel != null ? mDataModel.hashCode() : 0;
    }
}
