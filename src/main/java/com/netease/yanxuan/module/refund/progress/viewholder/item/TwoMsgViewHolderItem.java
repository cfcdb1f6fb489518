/*
 * Wraps one RefundStepVO as a list item with the fixed view type 20.
 */
package com.netease.yanxuan.module.refund.progress.viewholder.item;

import com.netease.talnolor.httptask.refund.progress.RefundStepVO;

import common.adapter.ItemModel;

public class TwoMsgViewHolderItem implements ItemModel<RefundStepVO> {

    private RefundStepVO model;

    public TwoMsgViewHolderItem(RefundStepVO vo) {
        model = vo;
    }

    @Override
    public RefundStepVO getDataModel() {
        return model;
    }

    /**
     * The id is the step's hashCode, which requires a non-null step.
     */
    public int getId() {
        return model.hashCode();
    }

    @Override
    public int getViewType() {
        return 20;
    }
}
