/*
 * Wraps one RefundStepVO as a list item with the fixed view type 19.
 */
package com.netease.yanxuan.module.refund.progress.viewholder.item;

import com.netease.talnolor.httptask.refund.progress.RefundStepVO;

import common.adapter.ItemModel;

public class OneMsgViewHolderItem implements ItemModel<RefundStepVO> {

    private RefundStepVO model;

    public OneMsgViewHolderItem(RefundStepVO vo) {
        model = vo;
    }

    @Override
    public RefundStepVO getDataModel() {
        return model;
    }

    /**
     * The id is the step's hashCode and needs a non-null step from the constructor.
     */
    public int getId() {
        return model.hashCode();
    }

    @Override
    public int getViewType() {
        return 19;
    }
}
