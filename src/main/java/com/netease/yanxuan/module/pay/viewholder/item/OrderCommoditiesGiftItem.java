/*
 * Wraps a gift CommodityModel as the entry of view type 10, OCAViewItemType.ITEM_GIFT, together
 * with flags for whether its top and bottom corners are needed.
 */
package com.netease.yanxuan.module.pay.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.pay.model.CommodityModel;

public class OrderCommoditiesGiftItem implements ItemModel<CommodityModel> {
    private boolean isNeedBottomCorner;
    private boolean isNeedTopCorner;
    private CommodityModel mModel;

    /**
     * Both corner flags stay false with this constructor; use the three-argument form to set them.
     */
    public OrderCommoditiesGiftItem(CommodityModel model) {
        this.mModel = model;
    }

    public OrderCommoditiesGiftItem(CommodityModel model, boolean isNeedTopCorner, boolean isNeedBottomCorner) {
        this.mModel = model;
        this.isNeedTopCorner = isNeedTopCorner;
        this.isNeedBottomCorner = isNeedBottomCorner;
    }

    @Override
    public int getViewType() {
        return 10;
    }

    /**
     * Unlike OrderCommoditiesCommodityItem.getId, this tolerates a null model and returns 0 for
     * it; otherwise the id is the model's hashCode.
     */
    public int getId() {
        CommodityModel commodityModel = this.mModel;
        if (commodityModel == null) {
            return 0;
        }
        return commodityModel.hashCode();
    }

    @Override
    public CommodityModel getDataModel() {
        return this.mModel;
    }

    public boolean isNeedTopCorner() {
        return this.isNeedTopCorner;
    }

    public boolean isNeedBottomCorner() {
        return this.isNeedBottomCorner;
    }
}
