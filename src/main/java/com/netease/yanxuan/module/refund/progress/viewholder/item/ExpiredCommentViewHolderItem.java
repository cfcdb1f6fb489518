/*
 * Wraps one RefundStepVO as a list item with the fixed view type 54.
 */
package com.netease.yanxuan.module.refund.progress.viewholder.item;

import com.netease.talnolor.httptask.refund.progress.RefundStepVO;

import common.adapter.ItemModel;

public class ExpiredCommentViewHolderItem implements ItemModel<RefundStepVO> {

    private RefundStepVO stepVO;

    public ExpiredCommentViewHolderItem(RefundStepVO vo) {
        stepVO = vo;
    }

    @Override
    public RefundStepVO getDataModel() {
        return stepVO;
    }

    /**
     * The id is the step's hashCode; equal steps give equal ids, and a null step makes this call
     * throw.
     */
    public int getId() {
        return stepVO.hashCode();
    }

    @Override
    public int getViewType() {
        return 54;
    }
}
