package com.netease.talnolor.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 品牌试用组
 */
public class FreeTryCartVO extends BaseModel {
    /**
     * 是否有更多资源
     */
    public boolean hasMore;
    /**
     * 购物车品牌试用列表
     */
    public List<CartFreeTrySkuVO> cartFreeTrySkuVOList;
}
