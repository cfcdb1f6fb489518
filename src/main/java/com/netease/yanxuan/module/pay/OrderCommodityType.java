/*
 * Enum giving four order sources fixed integer codes, DEFAULT at -1 and the rest 1 to 3, read
 * through the public value field or getValue().
 */
package com.netease.yanxuan.module.pay;

public enum OrderCommodityType {
    DEFAULT(-1),
    GOODS_DETAIL_BUY_NOW(1),
    SHOPPING_CART_BUY(2),
    GOODS_DETAIL_PRO_SPECIAL_PRICE(3);

    public int value;

    OrderCommodityType(int value) {
        this.value = value;
    }

    public static OrderCommodityType[] getAll() {
        return new OrderCommodityType[]{DEFAULT, GOODS_DETAIL_BUY_NOW, SHOPPING_CART_BUY, GOODS_DETAIL_PRO_SPECIAL_PRICE};
    }

    public int getValue() {
        return value;
    }
}
