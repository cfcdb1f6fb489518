/*
 * Holds the integer view-type codes that the item classes return from getViewType, so an adapter
 * can pick one row layout per code. Most codes are counted down from Integer.MAX_VALUE, with
 * offsets from 0 to 59, which keeps them well apart from the few small codes such as 1, 7, 11 and
 * 22. Fields in an interface are implicitly public static final, so these are compile-time
 * constants that can serve as switch labels.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

public interface ViewItemType {

    /**
     * One of the few small codes, far below the MAX_VALUE-based range.
     */
    int VIEW_ORDER_FORM_TRACK_GUESS_LIKE_HEADER = 22;

    // 猜你喜欢
    int VIEW_ORDER_FORM_TRACK_GUESS_LIKE = 1;

    int VIEW_TYPE_NOTICE_LIST = 7;

    // 订单详情
    int VIEW_TYPE_ORDER_DETAIL_CUSTOM_SERVICE = Integer.MAX_VALUE - 16; // 订单详情联系客服
    /**
     * Integer.MAX_VALUE - 18 is 2147483629. The offsets are not listed in numeric order, so check
     * every offset in this file before choosing a new one.
     */
    int VIEW_TYPE_ORDER_DETAIL_INVOICE = Integer.MAX_VALUE - 18; // 订单详情开票
    int VIEW_TYPE_ORDER_DETAIL_ADDRESS = Integer.MAX_VALUE - 17;           // 地址
    int VIEW_TYPE_ORDER_DETAIL_GET_POINTS = Integer.MAX_VALUE - 26;
    int VIEW_TYPE_ORDER_DETAIL_LAYAWAY_INFO = Integer.MAX_VALUE - 20;
    int VIEW_TYPE_ORDER_DETAIL_LAYAWAY_SUB_LIST = Integer.MAX_VALUE - 21;
    int VIEW_TYPE_ORDER_DETAIL_PACKAGE_ADDRESS = Integer.MAX_VALUE - 24;
    int VIEW_TYPE_ORDER_BANNER = Integer.MAX_VALUE - 22;
    int VIEW_TYPE_SERVICE_ITEM_TITLE = Integer.MAX_VALUE - 32;
    int VIEW_TYPE_REBATE_PACKAGE = Integer.MAX_VALUE - 33;

    int VIEW_COMMENT_LOGISTICS_GRADE = Integer.MAX_VALUE - 55;
    int VIEW_USER_EXPERT_TITLE = Integer.MAX_VALUE - 54;
    int VIEW_TYPE_ORDER_DETAIL_GAME_TIPS = Integer.MAX_VALUE - 57;
    int VIEW_USER_EXPERT_MATERIAL_REWARD = Integer.MAX_VALUE - 53;
    int VIEW_USER_EXPERT_REPORT = Integer.MAX_VALUE - 52;
    int VIEW_MODIFY_ADDRESS_BOTTOM_TIP = Integer.MAX_VALUE - 51;

    int VIEW_MODIFY_ADDRESS_OLD_ADDRESS = Integer.MAX_VALUE - 47;
    int VIEW_MODIFY_ADDRESS_NEW_ADDRESS = Integer.MAX_VALUE - 50;
    int VIEW_MODIFY_ADDRESS_CREATE_ADDRESS = Integer.MAX_VALUE - 49;
    int VIEW_MODIFY_ADDRESS_NOTICE = Integer.MAX_VALUE - 46;
    int VIEW_ITEM_PURCHASE_LIST = Integer.MAX_VALUE - 44;



    // 物流页
    int VIEW_TYPE_ORDER_FORM_PUSH_GUIDANCE = Integer.MAX_VALUE - 29;
    /**
     * Codes for rows on the tracking page, such as the company header and pick code returned by
     * the item classes in this package.
     */
    int VIEW_TYPE_ORDER_FORM_COMPANY_HEADER = Integer.MAX_VALUE - 27;
    int VIEW_TYPE_ORDER_FORM_PICK_CODE = Integer.MAX_VALUE - 28;

    int VIEW_TYPE_ITEM_SPLIT = Integer.MAX_VALUE - 30;
    int VIEW_TYPE_ORDER_FORM_LAYAWAY_INFO = Integer.MAX_VALUE - 19;
    int VIEW_TYPE_ORDER_DETAIL_PA_STATE_INFO = Integer.MAX_VALUE - 59;
    int VIEW_TYPE_ORDER_DETAIL_PA_INFO = Integer.MAX_VALUE - 58;
    int VIEW_TYPE_ORDER_FORM_TRACK = Integer.MAX_VALUE - 14;
    int VIEW_TYPE_SHARE_RED_BAG = Integer.MAX_VALUE - 13;
    int VIEW_TYPE_EXTRACT_GIFT_CARD = Integer.MAX_VALUE - 12;
    int VIEW_TYPE_LAST_DIVIDER = Integer.MAX_VALUE - 11;


    int VIEW_TYPE_PACKAGE_STATUS = Integer.MAX_VALUE - 5;
    int VIEW_TYPE_COMMODITY_COMMENT = Integer.MAX_VALUE - 7;
    int VIEW_TYPE_PACKAGE_INFO = Integer.MAX_VALUE - 10;
    int VIEW_TYPE_ORDER_FORM_GROUP_BUY_OPERATOR = Integer.MAX_VALUE - 56;

    int VIEW_TYPE_ORDER_FORM_NUMBER = Integer.MAX_VALUE - 3;
    int VIEW_TYPE_PACKAGE_OPERATOR = Integer.MAX_VALUE - 2;

    int VIEW_TYPE_ORDER_FORM_TRACK_DELIVERY_INFO = Integer.MAX_VALUE - 15;
    int VIEW_TYPE_ORDER_FORM_OPERATOR = Integer.MAX_VALUE - 1;
    /**
     * Integer.MAX_VALUE itself, the top of the descending range, with offset 0.
     */
    int VIEW_TYPE_DIVIDER = Integer.MAX_VALUE;

    int VIEW_ITEM_EXPERT_EXPERIENCE_GUIDE = Integer.MAX_VALUE - 45;

    int VIEW_TYPE_ORDER_FORM_TRACK_EMPTY = Integer.MAX_VALUE - 23;

    int VIEW_TYPE_COMMODITY_INFO = Integer.MAX_VALUE - 8;
    int VIEW_TYPE_CONSIGNEE_INFO = Integer.MAX_VALUE - 9;
    int VIEW_TYPE_ORDER_DETAIL_FORM_TRACK_SHOW_GOODS = Integer.MAX_VALUE - 25;
    int VIEW_TYPE_ORDER_DETAIL_ORDER_INFO = Integer.MAX_VALUE - 6;
    int VIEW_ITEM_TRACK_WECHAT_SUBSCRIBE = Integer.MAX_VALUE - 38;
    /**
     * A small code like 1, 7, 11 and 22, outside the MAX_VALUE-based range.
     */
    int VIEW_TYPE_ORDER_DETAIL_GOOD_LIST = 1;
    int VIEW_TYPE_ORDER_DETAIL_REC_GOOD_HEADER = 11;

    int VIEW_ITEM_PRO_SAVE_MONEY_CALC = Integer.MAX_VALUE - 38;

    // 包裹商品
    int VIEW_ITEM_TRACK_LOOK_GOODS_LIST = Integer.MAX_VALUE - 37;

    // 查看商品
    int VIEW_ITEM_TRACK_LOOK_GOODS_LAYOUT = Integer.MAX_VALUE - 36;

    int VIEW_ITEM_ORDER_EMPTY_LAYOUT = Integer.MAX_VALUE - 35;

    int VIEW_ITEM_SHRUNK_LAYOUT = Integer.MAX_VALUE - 34;

    int VIEW_ITEM_ORDER_DETAIL_RESOURCE_BANNER = Integer.MAX_VALUE - 39;
    int VIEW_ITEM_ORDER_NOT_FIND = Integer.MAX_VALUE - 42;

    int VIEW_ITEM_ORDER_BIND_PHONE = Integer.MAX_VALUE - 43;
    int VIEW_ITEM_SEPARATOR_WHITE = Integer.MAX_VALUE - 41;
    /**
     * Both separator codes sit next to each other at offsets 40 and 41, and each separator item
     * class returns one of them.
     */
    int VIEW_ITEM_SEPARATOR_GRAY = Integer.MAX_VALUE - 40;
}
