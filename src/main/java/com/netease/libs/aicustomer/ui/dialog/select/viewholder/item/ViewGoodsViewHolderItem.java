package com.netease.libs.aicustomer.ui.dialog.select.viewholder.item;

import common.adapter.ItemModel;
import com.netease.libs.aicustomer.ui.dialog.select.viewholder.ViewItemType;
import com.netease.libs.neimodel.fennovik.ItemSelectorVO;

public class ViewGoodsViewHolderItem implements ItemModel<ItemSelectorVO> {
    private ItemSelectorVO mDataModel;

    public ViewGoodsViewHolderItem(ItemSelectorVO model) {
        mDataModel = model;
    }

    @Override
    public ItemSelectorVO getDataModel() {
        return mDataModel;
    }

    @Override
    public int getViewType() {
        // This row carries the same ItemSelectorVO as BuyGoodsViewHolderItem; only the view type
        // tells the two apart.
        return ViewItemType.VIEW_TYPE_VIEW_GOODS;
    }

    public int getId() {
        return mDataModel != null ? mDataModel.hashCode() : 0;
    }
}
