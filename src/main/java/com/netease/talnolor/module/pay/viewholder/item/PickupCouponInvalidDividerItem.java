/*
 * A list item of view type 115 with no model, which returns a null data model and id 0.
 */
package com.netease.talnolor.module.pay.viewholder.item;

import common.adapter.ItemModel;

/**
 * 无效券的分割线
 *
 */
public class PickupCouponInvalidDividerItem implements ItemModel {

    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 115;
    }

    public int getId() {
        return 0;
    }

}
