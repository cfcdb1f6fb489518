/*
 * Wraps a WeChat subscribe model as a list item of view type 9, identified by the model's hash
 * code.
 */
package com.netease.yanxuan.module.pay.viewholder.item;

import com.netease.yanxuan.module.base.model.WechatSubscribeModel;

import common.adapter.ItemModel;

public class WeChatSubscribePayItem implements ItemModel<WechatSubscribeModel> {
    public WechatSubscribeModel mModel;

    public WeChatSubscribePayItem(WechatSubscribeModel model) {
        this.mModel = model;
    }

    @Override
    public WechatSubscribeModel getDataModel() {
        return mModel;
    }


    @Override
    public int getViewType() {
        return 9;
    }

    public int getId() {
        // Assumes the model is non-null. Unlike PickupCouponItem, a null model is not mapped to 0.
        return mModel.hashCode();
    }
}
