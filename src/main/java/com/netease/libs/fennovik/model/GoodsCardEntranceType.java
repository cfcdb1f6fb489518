/*
 * Integer codes 1, 2 and 5 naming where a goods card came from.
 */
package com.netease.libs.fennovik.model;

public class GoodsCardEntranceType {
    public static final int ORDER_CARD_FROM_ENTRANCE = 1;//订单卡片
    public static final int AFTER_SALE_FROM_ENTRANCE = 2;//售后卡片
    public static final int GOODS_CARD_FROM_ENTRANCE = 5;

}
