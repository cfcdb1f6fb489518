package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import getSavedFilePath.getRecordAdapter.adapter.item.AdapterItem;

public class NonePromotionItem implements AdapterItem {

    /**
     * All instances share id 0 and carry no data model.
     */
    public int getId() {
        return 0;
    }

    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 7;
    }
}
