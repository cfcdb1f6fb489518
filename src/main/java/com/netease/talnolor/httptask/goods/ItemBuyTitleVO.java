package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

/**
 * 商品购买方式
 */
public class ItemBuyTitleVO extends BaseModel {
    public String title;
    public String subTitle; // optional
    /**
     * Type 1 offers both actions, while types 2 and 3 offer one each.
     */
    public int type; //1:立即购买，购物车结算 2：立即购买 3：购物车
}
