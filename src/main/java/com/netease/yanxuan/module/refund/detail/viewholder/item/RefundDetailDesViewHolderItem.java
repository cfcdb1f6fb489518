/*
 * Wraps a description string as a list row of fixed view type 5, and uses the string's hashCode as
 * its id, so rows with the same text share an id.
 */
package com.netease.yanxuan.module.refund.detail.viewholder.item;

import common.adapter.ItemModel;

public class RefundDetailDesViewHolderItem implements ItemModel<String> {

    private String desStr;

    public RefundDetailDesViewHolderItem(String desStr) {
        this.desStr = desStr;
    }

    @Override
    public int getViewType() {
        return 5;
    }

    public int getId() {
        return desStr.hashCode();
    }

    @Override
    public String getDataModel() {
        return desStr;
    }
}
