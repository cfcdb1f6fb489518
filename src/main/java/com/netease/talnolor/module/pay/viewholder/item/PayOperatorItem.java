/*
 * Wraps a PayOperatorModel as a list item whose view type is PCAViewItemType.PAY_OPERATOR (15). It
 * also carries a mutable flag that records whether the item's data has been reported.
 */
package com.netease.talnolor.module.pay.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.pay.model.PayOperatorModel;

public class PayOperatorItem implements ItemModel<PayOperatorModel> {

    private PayOperatorModel mModel;

    public PayOperatorItem(PayOperatorModel model) {
        this.mModel = model;
    }

    @Override
    public int getViewType() {
        return PCAViewItemType.PAY_OPERATOR;
    }

    @Override
    public PayOperatorModel getDataModel() {
        return mModel;
    }

    public int getId() {
        // This needs a non-null model; with a null one the call throws NullPointerException.
        return mModel.hashCode();
    }

    /**
     * 运营位数据是否已打点
     */
    private boolean hasStatistics = false;

    /**
     * The flag starts false on each new item, so building a fresh item resets it.
     */
    public boolean isHasStatistics() {
        return hasStatistics;
    }

    public void setHasStatistics(boolean hasStatistics) {
        this.hasStatistics = hasStatistics;
    }
}
