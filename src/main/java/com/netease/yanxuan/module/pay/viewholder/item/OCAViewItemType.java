/*
 * Integer codes naming each kind of row in the order and payment lists. Item classes return these
 * from getViewType, often as bare literals, such as 104 in OrderCommoditiesBottomAddressItem for
 * ITEM_BOTTOM_STICKY_ADDRESS, so renumbering a constant here does not update those literals.
 */
package com.netease.yanxuan.module.pay.viewholder.item;

/**
 * Interface fields are implicitly public, static and final, so the explicit modifiers change
 * nothing.
 */
public interface OCAViewItemType {
    /**
     * All 38 values are distinct, falling in 0 to 10 except 8, in 100 to 126, plus 1091; a new
     * code must avoid all of them, or rows of two kinds would share one view type.
     */
    public static final int CHOOSE_COUPON_AND_CARD_VIEW = 5;
    public static final int COMMODITY_ITEM_VIEW = 4;
    public static final int CONTACT_VIEW = 3;
    public static final int DECORATION = 6;
    public static final int ITEM_BOTTOM_STICKY_ADDRESS = 104;
    public static final int ITEM_CARD_DECORATION = 112;
    public static final int ITEM_COMPOSE_BUY = 124;
    public static final int ITEM_DEPOSIT_PURCHASE = 101;
    public static final int ITEM_GIFT = 10;
    public static final int ITEM_MILK_CARD_ITEM = 122;
    public static final int ITEM_MILK_CARD_MODULE = 121;
    public static final int ITEM_NOTICE = 7;
    public static final int ITEM_OVERSEA = 100;
    public static final int ITEM_PACKAGE_TITLE = 103;
    public static final int ITEM_PAY_COMPLETE_FULL_REFUND = 123;
    public static final int ITEM_PAY_METHOD_ITEM = 105;
    public static final int ITEM_PAY_METHOD_LINE = 106;
    public static final int ITEM_PAY_METHOD_MORE = 107;
    public static final int ITEM_PAY_METHOD_ORDER_COMMODITIES = 108;
    public static final int ITEM_PAY_METHOD_TITLE = 110;
    public static final int ITEM_PICK_UP_COUPON = 114;
    public static final int ITEM_PICK_UP_COUPON_INVALID_DIVIDER = 115;
    public static final int ITEM_POINTCARD = 9;
    public static final int ITEM_POLICY = 113;
    public static final int ITEM_SAVE_MONEY_MONTH_CARD = 118;
    public static final int ITEM_SAVE_MONEY_MONTH_CARD_SUB_RED_ENVELOPE_ITEM = 119;
    public static final int ITEM_SAVE_MONEY_MONTH_CARD_SUB_SPACE_ITEM = 120;
    public static final int ITEM_SERVICE_TITLE = 102;
    public static final int ITEM_TRAMS_TYPE = 116;
    public static final int ITEM_TRANS_SPACE = 117;
    public static final int ITEM_VIRTUAL_SPC_INFO = 126;
    public static final int PAY_METHOD_VIEW = 1;
    public static final int PRICE_VIEW = 2;
    public static final int PURCHASER_INFO_VIEW = 0;
    public static final int ITEM_PATIENT_INFO = 125;
    public static final int ITEM_ORDER_COMMODITIES_LIST = 109;
    /**
     * 1091 sits far outside the 100 to 126 block but is still distinct from every other code here.
     */
    public static final int ITEM_ORDER_COMMODITIES_LIST_ITEM = 1091;
    public static final int ITEM_ORDER_COMMODITIES_LIST_LAST_ONE_ITEM = 111;
}
