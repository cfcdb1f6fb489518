/*
 * Integer view-type constants for the pay screens' list items. PayOperatorItem and
 * WeChatSubscribePayItem return these constants from getViewType. RecommendDividerItem and
 * RecommendHeaderItem hard-code 13 and 11, which equal GOODS_DIVIDER and GOODS_HEADER.
 */
package com.netease.talnolor.module.pay.viewholder.item;

public interface PCAViewItemType {
    int GOODS_CONTENT = 1;  // 订单内容

    int GOODS_DIVIDER = 13;
    int GOODS_HEADER = 11;

    @Deprecated
    int PAY_INFO = 16;  // 费用信息
    @Deprecated
    int PAY_INVITE = 17;
    @Deprecated
    int PAY_COMPLETE_SHARE = 18;
    @Deprecated
    int SCRATCH_CARD = 19; // 刮刮卡
    int PAY_COMPLETE_OPERATION_POS = 20; // 支付成功金额运营位
    int PAY_RESULT = 10;
    int WECHAT_SUBSCRIBE = 9;
    int PAY_OPERATOR = 15;

    // 提醒是否开启推送通知
    int PAY_COMPLETE_NOTIFICATION_REMINDER = 0x7FFFFFE2;
}
