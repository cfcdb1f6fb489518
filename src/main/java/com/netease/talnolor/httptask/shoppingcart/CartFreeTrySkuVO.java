package com.netease.talnolor.httptask.shoppingcart;

/**
 *  品牌试用
 */
public class CartFreeTrySkuVO extends CartItemVO {

    /**
     * 品牌试用活动id
     */
    public long promotionId;
    /**
     * 来源id
     */
    public long source;

    /**
     * 试用状态
     */
    public int freeTryStatus;
}
