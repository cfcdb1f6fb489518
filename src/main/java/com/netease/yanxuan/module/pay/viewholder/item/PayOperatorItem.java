/*
 * Wraps a pay operator model as a list item of view type 15. It also carries a flag that callers
 * set and read through the accessor pair.
 */
package com.netease.yanxuan.module.pay.viewholder.item;

import com.netease.yanxuan.module.pay.model.PayOperatorModel;

import common.adapter.ItemModel;

public class PayOperatorItem implements ItemModel<PayOperatorModel> {

    public PayOperatorModel mModel;
    /**
     * Stays false until setHasStatistics is called with true.
     */
    public boolean hasStatistics;

    public PayOperatorItem(PayOperatorModel model) {
        mModel = model;
    }

    public int getId() {
        // Requires a non-null model. A null model makes this call throw NullPointerException.
        return mModel.hashCode();
    }

    public boolean isHasStatistics() {
        return hasStatistics;
    }

    public void setHasStatistics(boolean hasStatistics) {
        this.hasStatistics = hasStatistics;
    }

    @Override
    public PayOperatorModel getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return 15;
    }
}
