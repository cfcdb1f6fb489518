package com.netease.talnolor.module.pay.viewholder.item;

/**
 * 可用优惠券列表的ItemViewType
 */
public interface CLAViewItemType {
    // 优惠券
    int COUPON_ITEM_VIEW = 0;
    // 列表底部占位
    int BLANK_VIEW = 1;
    // 不可使用标题
    int UNSUIT_TITLE_VIEW = 2;
}
