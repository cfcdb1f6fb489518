/*
 * Wraps an OverseaFreightDetailVO as the entry of view type 100, OCAViewItemType.ITEM_OVERSEA.
 */
package com.netease.yanxuan.module.pay.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderform.OverseaFreightDetailVO;

public class OrderCommoditiesOverseaViewHolderItem implements ItemModel<OverseaFreightDetailVO> {
    private OverseaFreightDetailVO mModel;

    public OrderCommoditiesOverseaViewHolderItem(OverseaFreightDetailVO model) {
        this.mModel = model;
    }

    @Override
    public int getViewType() {
        return 100;
    }

    /**
     * A null model gives 0; otherwise the id is the model's hashCode.
     */
    public int getId() {
        OverseaFreightDetailVO overseaFreightDetailVO = this.mModel;
        if (overseaFreightDetailVO == null) {
            return 0;
        }
        return overseaFreightDetailVO.hashCode();
    }

    @Override
    public OverseaFreightDetailVO getDataModel() {
        return this.mModel;
    }

    /**
     * Returns true for every instance, so this item offers no way to hide the top line.
     */
    public boolean isShowTopLine() {
        return true;
    }
}
