/*
 * Wraps one WechatSubscribeModel as a list item with the fixed view type 59.
 */
package com.netease.yanxuan.module.refund.progress.viewholder.item;

import com.netease.yanxuan.module.base.model.WechatSubscribeModel;

import common.adapter.ItemModel;

public class RefundWeChatTipsViewHolderItem implements ItemModel<WechatSubscribeModel> {
    private WechatSubscribeModel stepVO;

    public RefundWeChatTipsViewHolderItem(WechatSubscribeModel vo) {
        stepVO = vo;
    }

    @Override
    public WechatSubscribeModel getDataModel() {
        return stepVO;
    }

    /**
     * The id is the subscribe model's hashCode, so this call throws if the constructor was given
     * null.
     */
    public int getId() {
        return stepVO.hashCode();
    }

    @Override
    public int getViewType() {
        return 59;
    }
}
