/*
 * Wraps an OrderPackageDetailVO as the list item for a package's action area.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

import com.netease.talnolor.httptask.orderform.OrderPackageDetailVO;

import common.adapter.ItemModel;

/**
 * 包裹的职能区域
 */
public class OrderFormDetailPackageOperatorViewHolderItem implements ItemModel<OrderPackageDetailVO> {

    public int index;

    public OrderFormDetailPackageOperatorViewHolderItem(OrderPackageDetailVO model) {
        this.mModel = model;
        // The constructor takes no index parameter, so index here refers to the field itself and
        // keeps its default of 0 until callers set the public field.
        this.index = index;
    }

    @Override
    public int getViewType() {
        return 2147483645;
    }

    public int getId() {
        // Needs a non-null model, or this throws NullPointerException.
        return mModel.hashCode();
    }

    @Override
    public OrderPackageDetailVO getDataModel() {
        return mModel;
    }

    public OrderPackageDetailVO mModel;

    public int getIndex() {
        return index;
    }
}
