/*
 * Wraps a non-null SubmitAlertInfoBean as an item of view type SUBMIT_ALERT_INFO and returns that
 * bean as its data model.
 */
package com.netease.talnolor.common.talnolor.util.dialog.viewholder.items;

import common.adapter.ItemModel;

import androidx.annotation.NonNull;

import com.netease.talnolor.httptask.category.SubmitAlertInfoBean;

public class SubmitInfoAlertViewHolderItem implements ItemModel<SubmitAlertInfoBean> {
    private SubmitAlertInfoBean mModel;

    public SubmitInfoAlertViewHolderItem(@NonNull SubmitAlertInfoBean model) {
        mModel = model;
    }

    @Override
    public int getViewType() {
        return ViewItemType.SUBMIT_ALERT_INFO;
    }

    @Override
    public SubmitAlertInfoBean getDataModel() {
        return mModel;
    }

    public int getId() {
        return mModel.hashCode();
    }
}
