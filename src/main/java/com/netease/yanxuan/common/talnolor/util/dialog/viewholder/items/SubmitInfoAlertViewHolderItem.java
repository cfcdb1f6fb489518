package com.netease.yanxuan.common.talnolor.util.dialog.viewholder.items;

import androidx.annotation.NonNull;

import com.netease.yanxuan.httptask.category.SubmitAlertInfoBean;

import shared.core.recycler.adapter.AdapterItem;

public class SubmitInfoAlertViewHolderItem implements AdapterItem<SubmitAlertInfoBean> {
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
