/*
 * List item model wrapping the PayInfoModel that PayInfoViewHolder binds, under view type 16; its
 * id is the model's hashCode, so the model must be non-null.
 */
package com.netease.yanxuan.module.pay.viewholder.item;

import common.adapter.ItemModel;
import com.netease.yanxuan.module.pay.model.PayInfoModel;

public class PayInfoItem implements ItemModel<PayInfoModel> {

    private PayInfoModel mModel;

    public PayInfoItem(PayInfoModel model) {
        mModel = model;
    }

    public int getId() {
        return mModel.hashCode();
    }

    @Override
    public PayInfoModel getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return 16;
    }
}
