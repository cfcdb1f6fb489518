/*
 * Wraps one RefundStepVO as a list item with the fixed view type 49.
 */
package com.netease.yanxuan.module.refund.progress.viewholder.item;

import com.netease.talnolor.httptask.refund.progress.RefundStepVO;

import common.adapter.ItemModel;

public class CommentViewHolderItem implements ItemModel<RefundStepVO> {

    private RefundStepVO stepVO;

    public CommentViewHolderItem(RefundStepVO vo) {
        stepVO = vo;
    }

    @Override
    public RefundStepVO getDataModel() {
        return stepVO;
    }

    /**
     * The id comes from the step's hashCode, which requires the step passed to the constructor to
     * be non-null.
     */
    public int getId() {
        return stepVO.hashCode();
    }

    @Override
    public int getViewType() {
        return 49;
    }
}
