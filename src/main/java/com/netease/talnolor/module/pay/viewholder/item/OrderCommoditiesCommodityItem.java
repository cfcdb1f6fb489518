/*
 * Row model for one commodity on the order page, typed COMMODITY_ITEM_VIEW. Besides the
 * CommodityModel it carries top and bottom corner flags, which only the three-argument constructor
 * sets and the two getters read back.
 */
package com.netease.talnolor.module.pay.viewholder.item;

import com.netease.yanxuan.module.pay.model.CommodityModel;

import common.adapter.ItemModel;

public class OrderCommoditiesCommodityItem implements ItemModel<CommodityModel> {

    public CommodityModel model;

    public boolean isNeedTopCorner;

    public boolean isNeedBottomCorner;

    /**
     * The one-argument form leaves both corner flags false.
     */
    public OrderCommoditiesCommodityItem(CommodityModel response) {
        model = response;
    }

    /**
     * Expects a non-null model, since the id is its hashCode with no fallback.
     */
    public int getId() {
        return model.hashCode();
    }

    @Override
    public CommodityModel getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return OCAViewItemType.COMMODITY_ITEM_VIEW;
    }

    public OrderCommoditiesCommodityItem(CommodityModel response, boolean isNeedTopCorner, boolean isNeedBottomCorner) {
        this.model = response;
        this.isNeedTopCorner = isNeedTopCorner;
        this.isNeedBottomCorner = isNeedBottomCorner;
    }

    public boolean isNeedTopCorner() {
        return isNeedTopCorner;
    }

    public boolean isNeedBottomCorner() {
        return isNeedBottomCorner;
    }
}
