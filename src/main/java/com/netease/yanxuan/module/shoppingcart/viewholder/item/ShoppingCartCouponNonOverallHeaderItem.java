package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import getSavedFilePath.getRecordAdapter.adapter.item.AdapterItem;

public class ShoppingCartCouponNonOverallHeaderItem implements AdapterItem {

    /**
     * Identity-based id; this header carries no data model.
     */
    public int getId() {
        return hashCode();
    }

    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 6;
    }
}
