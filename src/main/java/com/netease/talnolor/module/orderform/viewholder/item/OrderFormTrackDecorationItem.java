/*
 * A white separator row that carries no data: getDataModel is always null and getId is always 0,
 * so only its view type tells it apart.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderform.DeliveryVO;

public class OrderFormTrackDecorationItem implements ItemModel {
    @Override
    public int getViewType() {
        return ViewItemType.VIEW_ITEM_SEPARATOR_WHITE;
    }

    /**
     * Every instance reports 0, so the id cannot tell one white separator from another.
     */
    public int getId() {
        return 0;
    }

    @Override
    public DeliveryVO getDataModel() {
        return null;
    }
}
