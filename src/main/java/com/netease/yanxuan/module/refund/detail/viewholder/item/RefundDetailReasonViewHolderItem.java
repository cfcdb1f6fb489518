/*
 * Wraps a reason string as a list row of fixed view type 7, with the string's hashCode as its id,
 * so identical reasons share an id.
 */
package com.netease.yanxuan.module.refund.detail.viewholder.item;

import common.adapter.ItemModel;

public class RefundDetailReasonViewHolderItem implements ItemModel<String> {

    private String reason;

    public RefundDetailReasonViewHolderItem(String reason) {
        this.reason = reason;
    }

    @Override
    public int getViewType() {
        return 7;
    }

    public int getId() {
        return reason.hashCode();
    }

    @Override
    public String getDataModel() {
        return reason;
    }
}
