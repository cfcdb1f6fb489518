/*
 * Wraps one SubmitAlertInfoBean as an item model of view type 2. It is returned as the data model,
 * and its hash code is used as the id.
 */
package com.netease.yanxuan.common.talnolor.util.dialog.viewholder.items;

import androidx.annotation.NonNull;

import com.netease.talnolor.httptask.category.SubmitAlertInfoBean;

import common.adapter.ItemModel;

public class SubmitInfoAlertViewHolderItem implements ItemModel<SubmitAlertInfoBean> {
    public SubmitAlertInfoBean mModel;

    public SubmitInfoAlertViewHolderItem(@NonNull SubmitAlertInfoBean model) {
        this.mModel = model;
    }

    @Override
    public SubmitAlertInfoBean getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return 2;
    }

    public int getId() {
        return mModel.hashCode();
    }
}
