/*
 * Integer view-type codes for coupon list items, shared by adapters and view holders so each row
 * kind maps to one value.
 */
package com.netease.yanxuan.module.coupon.viewholder.item;

public interface ViewItemType {

    int VIEW_TYPE_DIVIDER = 0;

    int VIEW_TYPE_EMPTY = 2;

    int VIEW_TYPE_COUPON_INFO = 3;

    int VIEW_TYPE_COUPON_SALE = 4;

    int VIEW_TYPE_COUPON_TITLE = 5;

    int VIEW_TYPE_COUPON_ENTRANCE = 6;

    int VIEW_TYPE_COUPON_PRE_SHARE = 7;

    int VIEW_TYPE_COUPON_SHARED = 8;

    int VIEW_TYPE_COUPON_SHARED_INVALID = 9;

    int VIEW_COUPON_SUITABLE_GOODS_ITEM = 10;

    int VIEW_COMMON_DIVIDE_ITEM = 10086;
}
