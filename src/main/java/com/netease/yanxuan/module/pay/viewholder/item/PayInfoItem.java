package com.netease.yanxuan.module.pay.viewholder.item;

import com.netease.hearttouch.htrecycleview.RecycleItemData;
import com.netease.yanxuan.module.pay.model.PayInfoModel;

public class PayInfoItem implements RecycleItemData<PayInfoModel> {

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
