/*
 * Wraps a WechatSubscribeModel as the subscribe row on the tracking page and returns it from
 * getDataModel for binding.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.base.model.WechatSubscribeModel;

public class WeChatSubscribeTrackItem implements ItemModel<WechatSubscribeModel> {

    private WechatSubscribeModel model;

    public WeChatSubscribeTrackItem(WechatSubscribeModel model) {
        this.model = model;
    }

    @Override
    public int getViewType() {
        return ViewItemType.VIEW_ITEM_TRACK_WECHAT_SUBSCRIBE;
    }

    public int getId() {
        // getId reads model with no null check, so a null model makes this call throw
        // NullPointerException. Build the item only with a non-null model.
        return model.hashCode();
    }

    @Override
    public WechatSubscribeModel getDataModel() {
        return model;
    }
}
