/*
 * Placeholder item for an empty pick-up coupon list: it has no data, id 0 and view type 15.
 */
package com.netease.yanxuan.module.giftcards.viewholder.item;

import common.adapter.ItemModel;

/**
 * 提货券列表无券时
 */
public class PickUpCouponEmptyViewHolderItem implements ItemModel {

    @Override
    public String getDataModel() {
        return null;
    }

    public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 15;
    }
}
