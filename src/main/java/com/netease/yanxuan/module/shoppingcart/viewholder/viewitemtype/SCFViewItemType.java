/*
 * Defines integer view-type keys that shopping-cart row models return from getViewType, so one
 * adapter can choose a layout per row. The values run from 0 to 22 with no gaps and must stay
 * distinct.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.viewitemtype;

public interface SCFViewItemType {
    int HEADER_VIEW = 0;
    int NORMAL_ITEM_VIEW = 1;

    /**
     * 凑单提示，在购物车页面下面会出现的这个提示
     */
    int PROMOTION_VIEW = 2;
    int GOOD_PROMOTION = 3;
    int FULL_LADDER = 4;
    int FULL_GIFT_GOOD = 5;
    int MERGE_VIEW_HEAD = 6;

    /**
     * 凑单提示，在购物车页面下面会出现的这个提示
     */
    int NONE_PROMOTION = 7;
    int DIVIDER = 8;
    int BUNDLE_HEADER = 9;
    int REC_HEADER = 10;
    int REC_GOOD = 11;
    int EMPTY_CART = 12;
    int LOOK_THEN_BUY = 13;
    /**
     * Returned by WhiteSpaceViewHolderItem, whose rows carry no data model.
     */
    int WHITE_SPACE = 14;
    int INVALID_CLEAR = 15;
    int CART_GIFT_ITEM = 16;
    int MERGE_LIST_SALE_DESC = 17;
    int GRAY_SPACE = 18;
    int MERGE_ACTIVITY_VALID_DATE = 19;
    int ADD_BUY_PREVIEW = 20;

    /**
     * 快速凑单-快速凑单按钮view item
     */
    int QUICK_MERGE_GOODS = 21;
    /**
     * 快速凑单-快速更换按钮view item
     */
    int QUICK_MERGE_CHANGE_GOODS = 22;
}
