/*
 * Wraps one ExtraServiceInfoVO for the extra-service list, together with whether it is the first
 * and last entry, which ComposeOrderExtraServiceViewHolder uses to pick its margins. Its view type
 * makes ExtraServiceView create that holder for it.
 */
package com.netease.yanxuan.module.pay.viewholder.extraservice;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderpay.ExtraServiceInfoVO;

public class ComposeOrderExtraServiceViewHolderItem implements ItemModel<ExtraServiceInfoVO> {
    private ExtraServiceInfoVO model;
    private boolean isFirst;
    private boolean isLast;


    public ComposeOrderExtraServiceViewHolderItem(ExtraServiceInfoVO model, boolean isFirst, boolean isLast) {
        this.model = model;
        this.isFirst = isFirst;
        this.isLast = isLast;
    }

    @Override
    public ExtraServiceInfoVO getDataModel() {
        return model;
    }

    /**
     * Derived from the model's hashCode, or 0 when there is no model.
     */
    public int getId() {
        return model == null ? 0 : model.hashCode();
    }

    @Override
    public int getViewType() {
        return ExtraServiceView.ITEM_COMPOSE_ORDER_EXTRA_SERVICE;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public boolean isLast() {
        return isLast;
    }
}
