/*
 * Row model for the bonded-area freight section, typed ITEM_OVERSEA and holding an
 * OverseaFreightDetailVO.
 */
package com.netease.talnolor.module.pay.viewholder.item;

import com.netease.talnolor.httptask.orderform.OverseaFreightDetailVO;

import common.adapter.ItemModel;

/**
 * 保税区商品
 */
public class OrderCommoditiesOverseaViewHolderItem implements ItemModel<OverseaFreightDetailVO> {

    public OverseaFreightDetailVO mModel;

    public OrderCommoditiesOverseaViewHolderItem(OverseaFreightDetailVO model) {
        mModel = model;
    }

    @Override
    public int getViewType() {
        return OCAViewItemType.ITEM_OVERSEA;
    }

    /**
     * Returns true for every instance; no field or argument changes it.
     */
    public boolean isShowTopLine() {
        return true;
    }

    /**
     * A null model gives id 0, otherwise the model's hashCode.
     */
    public int getId() {
        return mModel == null ? 0 : mModel.hashCode();
    }

    @Override
    public OverseaFreightDetailVO getDataModel() {
        return mModel;
    }
}
