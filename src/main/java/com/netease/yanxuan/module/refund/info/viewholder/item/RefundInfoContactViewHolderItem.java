/*
 * Wraps a RefundInfoContactModel as a row of view type 13 and carries a mutable phone-changed flag
 * that starts false and is changed only through its setter. getId calls hashCode with no null
 * check, so the model must be non-null.
 */
package com.netease.yanxuan.module.refund.info.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.refund.info.model.RefundInfoContactModel;

public class RefundInfoContactViewHolderItem implements ItemModel<RefundInfoContactModel> {

    private RefundInfoContactModel model;
    private boolean isPhoneChanged = false;

    public RefundInfoContactViewHolderItem(RefundInfoContactModel v) {
        model = v;
    }

    @Override
    public int getViewType() {
        return 13;
    }

    public int getId() {
        return model.hashCode();
    }

    @Override
    public RefundInfoContactModel getDataModel() {
        return model;
    }

    public boolean isPhoneChanged() {
        return isPhoneChanged;
    }

    public void setIsPhoneChanged(boolean isPhoneChanged) {
        this.isPhoneChanged = isPhoneChanged;
    }
}
