/*
 * Row model for one gift-pack commodity, typed ITEM_GIFT and shaped like the commodity row: a
 * CommodityModel plus top and bottom corner flags that only the three-argument constructor sets.
 */
package com.netease.talnolor.module.pay.viewholder.item;

import com.netease.yanxuan.module.pay.model.CommodityModel;

import common.adapter.ItemModel;

public class OrderCommoditiesGiftItem implements ItemModel<CommodityModel> {

    public CommodityModel mModel;

    public boolean isNeedTopCorner;

    public boolean isNeedBottomCorner;


    /**
     * Leaves both corner flags false.
     */
    public OrderCommoditiesGiftItem(CommodityModel response) {
        mModel = response;
    }

    /**
     * Unlike the commodity row, a null model is allowed here and gives id 0.
     */
    public int getId() {
        return null == mModel ? 0 : mModel.hashCode();
    }

    @Override
    public CommodityModel getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return OCAViewItemType.ITEM_GIFT;
    }


    public OrderCommoditiesGiftItem(CommodityModel response, boolean isNeedTopCorner, boolean isNeedBottomCorner) {
        this.mModel = response;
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
