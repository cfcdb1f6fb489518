/*
 * Wraps a WechatSubscribeModel as list item view type 7. getId returns the model's hashCode, so
 * the id follows the wrapped model, not the wrapper instance.
 */
package com.netease.yanxuan.module.messages.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.base.model.WechatSubscribeModel;

public class WeChatSubscribeMessageItem implements ItemModel<WechatSubscribeModel> {
    private WechatSubscribeModel model;

    public WeChatSubscribeMessageItem(WechatSubscribeModel model) {
        this.model = model;
    }

    @Override
    public WechatSubscribeModel getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return 7;
    }

    public int getId() {
        return model.hashCode();
    }
}
