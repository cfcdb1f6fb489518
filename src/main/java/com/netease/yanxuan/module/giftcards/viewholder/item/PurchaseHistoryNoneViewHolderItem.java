/*
 * Empty-state item for a usage history with no records: null data, id 0 and view type 5.
 */
package com.netease.yanxuan.module.giftcards.viewholder.item;

import common.adapter.ItemModel;

/**
 * 无使用记录
 */
public class PurchaseHistoryNoneViewHolderItem implements ItemModel {

    @Override
    public Object getDataModel() {
        return null;
    }

    public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 5;
    }
}
