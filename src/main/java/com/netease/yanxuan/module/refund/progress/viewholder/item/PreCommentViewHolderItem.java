/*
 * Wraps one RefundStepVO as a list item with the fixed view type 52.
 */
package com.netease.yanxuan.module.refund.progress.viewholder.item;

import com.netease.talnolor.httptask.refund.progress.RefundStepVO;

import common.adapter.ItemModel;

public class PreCommentViewHolderItem implements ItemModel<RefundStepVO> {

    private RefundStepVO stepVO;

    public PreCommentViewHolderItem(RefundStepVO vo) {
        stepVO = vo;
    }

    @Override
    public RefundStepVO getDataModel() {
        return stepVO;
    }

    /**
     * The id is the step's hashCode, so the step given to the constructor must be non-null.
     */
    public int getId() {
        return stepVO.hashCode();
    }

    @Override
    public int getViewType() {
        return 52;
    }
}
