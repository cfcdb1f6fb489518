/*
 * Holds the price lines for the cart's price detail banner: totals, discount, coupon, promotion,
 * postage, service and SPMC amounts. Each is a price-description pair except bonusPriceV2, which
 * is a plain string.
 */
package com.netease.yanxuan.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;

/**
 * 所有价格相关
 */
public class PriceDetailBannerVO extends BaseModel {
    public PriceDescPairVO totalPriceV2;
    public PriceDescPairVO discountPrice;
    public PriceDescPairVO couponPrice;
    public PriceDescPairVO promPrice;
    public PriceDescPairVO postagePrice;
    public PriceDescPairVO originTotalPriceV2;
    public String bonusPriceV2;
    public PriceDescPairVO servicePrice;
    public PriceDescPairVO spmcPrice;
}
