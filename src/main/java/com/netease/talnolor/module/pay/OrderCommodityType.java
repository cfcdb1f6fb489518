/*
 * Maps each order entry type to a fixed integer code, read through value or getValue, with DEFAULT
 * carrying -1.
 */
package com.netease.talnolor.module.pay;

/**
 * description: 下单的商品入口类型
 */
public enum OrderCommodityType {
    /**
     * 做默认属性
     */
    DEFAULT(-1),
    /**
     * 立即购买
     */
    GOODS_DETAIL_BUY_NOW(1),
    /**
     * 购物车结算
     */
    SHOPPING_CART_BUY(2),
    /**
     * 专属款商品立即购买
     */
    GOODS_DETAIL_PRO_SPECIAL_PRICE(3);

    public int value;

    OrderCommodityType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
