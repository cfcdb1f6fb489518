/*
 * Wraps one RefundStepVO as a list item with the fixed view type 44; getId returns the constant 0,
 * so every instance shares the same id.
 */
package com.netease.yanxuan.module.refund.progress.viewholder.item;

import com.netease.talnolor.httptask.refund.progress.RefundStepVO;

import common.adapter.ItemModel;

public class AfterSaleCheckAppointmentItem implements ItemModel<RefundStepVO> {

    private RefundStepVO model;

    public AfterSaleCheckAppointmentItem(RefundStepVO model) {
        this.model = model;
    }

    @Override
    public RefundStepVO getDataModel() {
        return model;
    }

    public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 44;
    }
}
