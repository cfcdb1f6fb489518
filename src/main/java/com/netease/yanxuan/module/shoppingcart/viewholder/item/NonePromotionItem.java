/*
 * Adapter item with no data, with fixed view type 7 and a constant id of 0 shared by every
 * instance.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import common.adapter.ItemModel;

public class NonePromotionItem implements ItemModel {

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
