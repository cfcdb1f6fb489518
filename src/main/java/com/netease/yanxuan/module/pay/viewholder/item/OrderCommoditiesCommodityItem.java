/*
 * Wraps a CommodityModel as a commodity row of view type 4 (OCAViewItemType.COMMODITY_ITEM_VIEW),
 * plus flags saying whether its top and bottom corners are needed.
 */
package com.netease.yanxuan.module.pay.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.pay.model.CommodityModel;

public class OrderCommoditiesCommodityItem implements ItemModel<CommodityModel> {
    /**
     * These fields are package-private, so same-package code can change them after construction;
     * both flags stay false when the one-argument constructor is used.
     */
    boolean isNeedBottomCorner;
    boolean isNeedTopCorner;
    CommodityModel model;

    public OrderCommoditiesCommodityItem(CommodityModel model) {
        this.model = model;
    }

    public OrderCommoditiesCommodityItem(CommodityModel model, boolean isNeedTopCorner, boolean isNeedBottomCorner) {
        this.model = model;
        this.isNeedTopCorner = isNeedTopCorner;
        this.isNeedBottomCorner = isNeedBottomCorner;
    }

    @Override
    public int getViewType() {
        return 4;
    }

    /**
     * model must be non-null or this throws NullPointerException.
     */
    public int getId() {
        return this.model.hashCode();
    }

    @Override
    public CommodityModel getDataModel() {
        return this.model;
    }

    public boolean isNeedTopCorner() {
        return this.isNeedTopCorner;
    }

    public boolean isNeedBottomCorner() {
        return this.isNeedBottomCorner;
    }
}
