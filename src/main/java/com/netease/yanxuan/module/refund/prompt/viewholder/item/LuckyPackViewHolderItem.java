/*
 * Wraps a RefundSkuAlertMsgVO as an ItemModel of view type 42. RefundSkuViewHolderItem wraps the
 * same type, so the two differ only in view type and in how getId is computed.
 */
package com.netease.yanxuan.module.refund.prompt.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.refund.select.RefundSkuAlertMsgVO;

public class LuckyPackViewHolderItem implements ItemModel<RefundSkuAlertMsgVO> {
    private RefundSkuAlertMsgVO mModel;

    public LuckyPackViewHolderItem(RefundSkuAlertMsgVO model) {
        mModel = model;
    }

    @Override
    public int getViewType() {
        return 42;
    }

    @Override
    public RefundSkuAlertMsgVO getDataModel() {
        return mModel;
    }

    public int getId() {
        return 0;
    }
}
