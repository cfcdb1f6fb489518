/*
 * Wraps a ReturnStepAddressVO as an ItemModel that reports the fixed view type 37 and returns the
 * same object it was built with.
 */
package com.netease.yanxuan.module.refund.prompt.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.refund.progress.ReturnStepAddressVO;

public class ConfirmAddressViewHolderItem implements ItemModel<ReturnStepAddressVO> {

    private ReturnStepAddressVO model;

    public ConfirmAddressViewHolderItem(ReturnStepAddressVO model) {
        this.model = model;
    }

    @Override
    public int getViewType() {
        return 37;
    }

    @Override
    public ReturnStepAddressVO getDataModel() {
        return model;
    }

    /**
     * Returns 0 for every instance. The hint, money and sku items instead derive their id from
     * their data.
     */
    public int getId() {
        return 0;
    }
}
