/*
 * Wraps one return-step address value as a list row of fixed view type 39 and hands the stored
 * model back unchanged for binding.
 */
package com.netease.yanxuan.module.refund.detail.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.refund.progress.ReturnStepAddressVO;

public class ExchangeAddressViewHolderItem implements ItemModel<ReturnStepAddressVO> {

    private ReturnStepAddressVO model;

    public ExchangeAddressViewHolderItem(ReturnStepAddressVO model) {
        this.model = model;
    }

    @Override
    public int getViewType() {
        return 39;
    }

    /**
     * Constant, so all such rows share id 0.
     */
    public int getId() {
        return 0;
    }

    @Override
    public ReturnStepAddressVO getDataModel() {
        return model;
    }
}
