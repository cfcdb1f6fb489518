/*
 * Wraps an OrderSelectorVO as a list item of the order view type. The constructor stores the model
 * reference as passed, and getDataModel returns that same reference.
 */
package com.netease.libs.aicustomer.ui.dialog.select.viewholder.item;

import common.adapter.ItemModel;
import com.netease.libs.aicustomer.ui.dialog.select.viewholder.ViewItemType;
import com.netease.libs.neimodel.fennovik.OrderSelectorVO;

public class OrderViewHolderItem implements ItemModel<OrderSelectorVO> {
    /**
     * May be null; getId covers that case.
     */
    private OrderSelectorVO mDataModel;

    public OrderViewHolderItem(OrderSelectorVO model) {
        mDataModel = model;
    }

    @Override
    public OrderSelectorVO getDataModel() {
        return mDataModel;
    }

    @Override
    public int getViewType() {
        // The id follows the model's hashCode, and is 0 when there is no model.
        return ViewItemType.VIEW_TYPE_ORDER;
    }

    public int getId() {
        return mDataModel != null ? mDataModel.hashCode() : 0;
    }
}
