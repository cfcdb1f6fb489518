/*
 * Wraps one RefundStepVO as a list item with the fixed view type 43; getId returns 0 for every
 * instance, so the id never tells two of these items apart.
 */
package com.netease.yanxuan.module.refund.progress.viewholder.item;

import com.netease.talnolor.httptask.refund.progress.RefundStepVO;

import common.adapter.ItemModel;

public class AfterSaleAppointmentItem implements ItemModel<RefundStepVO> {

    private RefundStepVO model;

    public AfterSaleAppointmentItem(RefundStepVO model) {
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
        return 43;
    }
}
