/*
 * Wraps one RefundProgressDeliveryModel as a list item with the fixed view type 21.
 */
package com.netease.yanxuan.module.refund.progress.viewholder.item;

import com.netease.yanxuan.module.refund.progress.model.RefundProgressDeliveryModel;

import common.adapter.ItemModel;

public class DeliveryMsgViewHolderItem implements ItemModel<RefundProgressDeliveryModel> {

    private RefundProgressDeliveryModel model;

    public DeliveryMsgViewHolderItem(RefundProgressDeliveryModel vo) {
        model = vo;
    }

    @Override
    public RefundProgressDeliveryModel getDataModel() {
        return model;
    }

    /**
     * The id is the model's hashCode, so the constructor must receive a non-null model or this
     * call throws.
     */
    public int getId() {
        return model.hashCode();
    }

    @Override
    public int getViewType() {
        return 21;
    }
}
