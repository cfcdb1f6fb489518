/*
 * Wraps one RefundStepVO as a list item with the fixed view type 23.
 */
package com.netease.yanxuan.module.refund.progress.viewholder.item;

import com.netease.talnolor.httptask.refund.progress.RefundStepVO;

import common.adapter.ItemModel;

public class RejectMsgViewHolderItem implements ItemModel<RefundStepVO> {

    private RefundStepVO model;

    public RejectMsgViewHolderItem(RefundStepVO vo) {
        model = vo;
    }

    @Override
    public RefundStepVO getDataModel() {
        return model;
    }

    /**
     * Unlike the sibling items, a null step is tolerated here and yields the id 0.
     */
    public int getId() {
        return model != null ? model.hashCode() : 0;
    }

    @Override
    public int getViewType() {
        return 23;
    }
}
