/*
 * Describes a gift or add-on-buy entry tied to a promotion, optionally wrapping a cart item.
 */
package com.netease.yanxuan.httptask.shoppingcart;

import com.netease.talnolor.statistics.BaseStatisticsModel;

public class CartItemFullGiftGoodVO extends BaseStatisticsModel {

    /**
     * GIFT and ADD_BUY are the two values source takes.
     */
    public static final int GIFT=1;
    public static final int ADD_BUY=2;

    public int source; //1表示赠品，2表示加购商品
    public long promId;
    public int sequen; //赠品序号
    public int from;
    public boolean satisfy;
    public CartItemVO mCartItemVO;
    public CartItemFullGiftGoodVO(){

    }
}
