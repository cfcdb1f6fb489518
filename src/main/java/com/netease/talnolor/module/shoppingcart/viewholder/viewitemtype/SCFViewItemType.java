/*
 * Int codes for shopping cart view item kinds, numbered consecutively 0 through 25 with no value
 * repeated.
 */
package com.netease.talnolor.module.shoppingcart.viewholder.viewitemtype;

/**
 * Interface fields are implicitly public static final, so each code is a compile-time constant.
 */
public interface SCFViewItemType {
    int HEADER_VIEW = 0;
    int NORMAL_ITEM_VIEW = 1;
    int PROMOTION_VIEW = 2;
    int GOOD_PROMOTION = 3;
    int FULL_LADDER = 4;
    int FULL_GIFT_GOOD = 5;
    int MERGE_VIEW_HEAD = 6;
    int NONE_PROMOTION = 7;
    int DIVIDER = 8;
    int BUNDLE_HEADER = 9;
    int REC_HEADER = 10;
    int REC_GOOD = 11;
    int EMPTY_CART = 12;
    int LOOK_THEN_BUY = 13;
    int WHITE_SPACE = 14;
    int INVALID_CLEAR = 15;
    int CART_GIFT_ITEM = 16;
    int MERGE_LIST_SALE_DESC = 17;
    int GRAY_SPACE = 18;
    int MERGE_ACTIVITY_VALID_DATE = 19;
    int ADD_BUY_PREVIEW = 20;
    int QUICK_MERGE_GOODS = 21;
    int QUICK_MERGE_CHANGE_GOODS = 22;
    int FREE_TRY_GOODS = 23;
    int FREE_TRY_VIEW_ALL = 24;
    /**
     * The highest code is 25, so a new kind needs an unused value to stay distinct.
     */
    int FREE_TRY_GOODS_LIST = 25;
}
