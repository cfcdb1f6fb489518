/*
 * Defines the int view-type codes that the item classes in this package return from getViewType.
 * The values run from 0 to 19 with no repeats, though they are not declared in numeric order.
 */
package com.netease.talnolor.common.talnolor.util.dialog.viewholder.items;

public class ViewItemType {

    /**
     * Any new constant must take a number not yet listed here. Two item classes sharing a value
     * could not be told apart by getViewType, and several classes wrap the same data type, so the
     * view type is what separates them.
     */
    public static final int SUBMIT_ALERT_INFO = 2;
    public static final int SUBMIT_ALERT_ACTIVITY_LIST = 3;
    public static final int SKU_ITEM = 0;
    public static final int COUPON_SEND_OUT=1;
    public static final int COMMODITY_RESTRICT_TYPE=4;
    public static final int BUY_NOW_VIEWHOLDER=5;
    public static final int PAY_COMPLETE_MEMBER_GIFT_VIEW_HOLDER = 6;
    public static final int SALE_SERVICE_ADDRESS_ERROR = 7;
    public static final int ITEM_ONLY_STRING_CONTENT_ITEM = 8;
    public static final int SUPER_MEM_RIGHTS_VIEWHOLDER = 9;
    public static final int SUPER_MEM_RIGHTS_GROUP_VIEWHOLDER = 10;
    public static final int SUPER_MEM_CART_DETAIL = 11;
    public static final int SUPER_MEM_CART_TIPS = 12;
    public static final int NECESSARY_INFO_NOT_WRITE = 13;

    public static final int ECONOMICAL_CARD_TITLE = 14;
    public static final int ECONOMICAL_CARD_RED_ENVELOPE = 15;

    public static final int PRO_SAVE_MONEY_CALC =16;

    public static final int PRO_RIGHTS_ITEMS =17;

    public static final int  CUSTOM_REDENVELOPE = 18;
    public static final int  CUSTOM_COUPONS    = 19;
}
