/*
 * Integer view type keys for the order page list rows; each row model's getViewType returns one of
 * these. Values sit in 0 to 10, 100 to 115 and 1091, and no two constants share a value.
 */
package com.netease.talnolor.module.pay.viewholder.item;

public interface OCAViewItemType {
    // 收货人信息
    int PURCHASER_INFO_VIEW = 0;
    // 支付方式
    int PAY_METHOD_VIEW = 1;
    // 价格
    int PRICE_VIEW = 2;
    // 联系人信息
    int CONTACT_VIEW = 3;
    // 商品
    int COMMODITY_ITEM_VIEW = 4;
    // 价格卡券信息
    int CHOOSE_COUPON_AND_CARD_VIEW = 5;
    // 支付页面的超出试图
    int DECORATION = 6;
    // 通知条
    int ITEM_NOTICE = 7;
    // 发票
    int ITEM_INVOICE = 8;
    // 积分卡
    int ITEM_POINTCARD = 9;
    // 赠品包
    int ITEM_GIFT = 10;
    // title
    int ITEM_PACKAGE_TITLE = 103;
    // 底部吸附地址
    int ITEM_BOTTOM_STICKY_ADDRESS = 104;
    /**
     * These values from 105 to 111 have no comment of their own, so only their names describe
     * them.
     */
    int ITEM_PAY_METHOD_ITEM = 105;
    int ITEM_PAY_METHOD_LINE = 106;
    int ITEM_PAY_METHOD_MORE = 107;
    int ITEM_PAY_METHOD_ORDER_COMMODITIES = 108;
    int ITEM_ORDER_COMMODITIES_LIST = 109;
    int ITEM_PAY_METHOD_TITLE = 110;
    int ITEM_ORDER_COMMODITIES_LIST_LAST_ONE_ITEM = 111;
    /**
     * Lies outside the 100 to 115 block but still differs from every other value here; 0 to 2 also
     * reappear in CLAViewItemType, so those two sets only tell rows apart when kept in separate
     * lists.
     */
    int ITEM_ORDER_COMMODITIES_LIST_ITEM = 1091;
    //取货券item
    int ITEM_PICK_UP_COUPON = 114;
    //失效取货券item
    int ITEM_PICK_UP_COUPON_INVALID_DIVIDER = 115;
    // 保税区
    int ITEM_OVERSEA = 100;
    // 定金预定
    int ITEM_DEPOSIT_PURCHASE = 101;
    // 服务标题分隔栏
    int ITEM_SERVICE_TITLE = 102;
    // 购买须知
    int ITEM_POLICY = 113;
    // grayee
    int ITEM_CARD_DECORATION = 112;

}
