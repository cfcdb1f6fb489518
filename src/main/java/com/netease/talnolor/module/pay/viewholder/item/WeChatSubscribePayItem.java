/*
 * Wraps a WechatSubscribeModel as a list item whose view type is PCAViewItemType.WECHAT_SUBSCRIBE
 * (9).
 */
package com.netease.talnolor.module.pay.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.base.model.WechatSubscribeModel;

/**
 * 微信公众号关注提示<br>
 */
public class WeChatSubscribePayItem implements ItemModel<WechatSubscribeModel> {

    private WechatSubscribeModel mModel;

    public WeChatSubscribePayItem(WechatSubscribeModel model) {
        mModel = model;
    }

    @Override
    public WechatSubscribeModel getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return PCAViewItemType.WECHAT_SUBSCRIBE;
    }

    public int getId() {
        // There is no null check here, so the constructor's model must be non-null or this call
        // throws NullPointerException.
        return mModel.hashCode();
    }
}
