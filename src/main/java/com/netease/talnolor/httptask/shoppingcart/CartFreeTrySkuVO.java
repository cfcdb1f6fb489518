package com.netease.talnolor.httptask.shoppingcart;

import com.netease.yanxuan.httptask.shoppingcart.CartItemVO;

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
