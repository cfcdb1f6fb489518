/*
 * Wraps one RefundProgressDeliveryModel as a list item with the fixed view type 55, otherwise
 * matching DeliveryMsgViewHolderItem.
 */
package com.netease.yanxuan.module.refund.progress.viewholder.item;

import com.netease.yanxuan.module.refund.progress.model.RefundProgressDeliveryModel;

import common.adapter.ItemModel;

public class DeliveryMsgViewHolderItem2 implements ItemModel<RefundProgressDeliveryModel> {

    private RefundProgressDeliveryModel model;

    public DeliveryMsgViewHolderItem2(RefundProgressDeliveryModel vo) {
        model = vo;
    }

    @Override
    public RefundProgressDeliveryModel getDataModel() {
        return model;
    }

    /**
     * The id comes from the model's hashCode, so a null model passed to the constructor makes this
     * throw.
     */
    public int getId() {
        return model.hashCode();
    }

    @Override
    public int getViewType() {
        return 55;
    }
}
