/*
 * Wraps a RefundAlertMsgVO as an ItemModel of view type 33 and returns it unchanged from
 * getDataModel.
 */
package com.netease.yanxuan.module.refund.prompt.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.refund.select.RefundAlertMsgVO;

public class RefundMoneyViewHolderItem implements ItemModel<RefundAlertMsgVO> {

    private RefundAlertMsgVO money;

    public RefundMoneyViewHolderItem(RefundAlertMsgVO money) {
        this.money = money;
    }

    @Override
    public int getViewType() {
        return 33;
    }

    @Override
    public RefundAlertMsgVO getDataModel() {
        return money;
    }

    public int getId() {
        // The id is only as stable as RefundAlertMsgVO's hashCode. A null model yields 0 instead
        // of throwing.
        return money == null ? 0 : money.hashCode();
    }
}
