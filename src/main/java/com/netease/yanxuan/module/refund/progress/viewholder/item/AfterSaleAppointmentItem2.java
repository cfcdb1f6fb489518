/*
 * Wraps one RefundStepVO as a list item with the fixed view type 56; it differs from
 * AfterSaleAppointmentItem only in that number, and getId is likewise always 0.
 */
package com.netease.yanxuan.module.refund.progress.viewholder.item;

import com.netease.talnolor.httptask.refund.progress.RefundStepVO;

import common.adapter.ItemModel;

public class AfterSaleAppointmentItem2 implements ItemModel<RefundStepVO> {

    private RefundStepVO model;

    public AfterSaleAppointmentItem2(RefundStepVO model) {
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
        return 56;
    }
}
