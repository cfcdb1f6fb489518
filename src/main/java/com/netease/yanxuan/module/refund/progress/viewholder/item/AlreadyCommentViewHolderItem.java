/*
 * Wraps one RefundStepVO as a list item with the fixed view type 53.
 */
package com.netease.yanxuan.module.refund.progress.viewholder.item;

import com.netease.talnolor.httptask.refund.progress.RefundStepVO;

import common.adapter.ItemModel;

public class AlreadyCommentViewHolderItem implements ItemModel<RefundStepVO> {

    private RefundStepVO stepVO;

    public AlreadyCommentViewHolderItem(RefundStepVO vo) {
        stepVO = vo;
    }

    @Override
    public RefundStepVO getDataModel() {
        return stepVO;
    }

    /**
     * The id is the step's hashCode, so two items built on equal steps share an id; a null step
     * makes this call throw.
     */
    public int getId() {
        return stepVO.hashCode();
    }

    @Override
    public int getViewType() {
        return 53;
    }
}
