/*
 * Card layout codes, each a distinct power of two from 2 to 128, so any set of them can be
 * combined as bit flags without overlap.
 */
package com.netease.libs.fennovik.model;

public class GoodsCardUIType {
    public static final int TYPE_ORDER_CARD_FROM_ENTRANCE = 2;//入口订单卡片
    public static final int TYPE_AFTER_SALE_FROM_ENTRANCE = 4;//入口售后卡片
    public static final int TYPE_GOODS_CARD_FROM_ENTRANCE = 8;//入口商品卡片
    public static final int FLOW_ORDER_ONE_PACKAGE = 32;//订单-单包
    public static final int FLOW_ORDER_MULTI_PACKAGE = 64;//订单-多包
    public static final int FLOW_ORDER_PACKAGE_OR_AFTER_SALE = 16;//订单包裹或售后卡片
    public static final int FLOW_BUY_OR_SAW_GOODS = 128;//浏览/购买的商品

}
