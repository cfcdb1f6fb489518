package com.netease.talnolor.httptask.home.newitem;

import com.netease.libs.neimodel.BaseModel;

/**
 * “新品首发”中的商品数据类
 */
public class NewItemInfoVO extends BaseModel {
    /**
     * Cell的右下角角标文案
     */
    public String promTag;
    /**
     * Cell信息文案
     */
    public String cornerText;
    /**
     * 发货说明信息
     */
    public String freshTag;
    /**
     * 商品上架时间描述
     */
    public String shelfDesc;
    /**
     * 是否加入购物车，默认值为false
     */
    public boolean isAdded = false;
    /**
     * 命中秒杀后的信息
     */
    public FlashSaleItemVO flashSale;
}
