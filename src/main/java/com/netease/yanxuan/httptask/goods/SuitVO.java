/*
 * Data model for one item bundle: numeric and string forms of its discounted and default prices, a
 * name, the bundled items and their SKU combinations.
 */
package com.netease.yanxuan.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * Item组合购发送、解析模型
 */
public class SuitVO extends BaseModel {
    public double couponPrice;

    public String couponPriceV2;  // 金额优惠接口返回的优惠价格

    public double retailPrice;

    public String retailPriceV2;  //组合购(item搭配套餐)的默认价格

    public long source;

    public String name;

    public List<SuitItemVO> suitItemList;       //组合购的items

    public List<SuitSkuVO> suitSkuList;         //多个Item中的各个Sku的组合数据
}
