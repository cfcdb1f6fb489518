/*
 * Field holder for a promotion banner: a status code, titles and logos, two countdowns, price
 * strings and ItemPriceDescVO prices, sales progress, and style and banner type ints.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

/**
 * 大单品信息
 */

public class BigPromotionInfoVOV2 extends BaseModel{
    public int status;//0:即将开始 1：抢购中 2：已抢光 3：已结束
    public String title;
    public String logoUrl;
    public String startTime;
    public long countdown;//倒计时到商品上架倒计时
    public String originalPrice;
    public ItemPriceDescVO price;
    public ItemPriceDescVO finalPrice;
    public float sellVolumePercent;
    public String sellVolumeDesc;
    public String schemeUrl;
    public int styleType;
    public String ingTitle;
    public long ingCountdown;
    public String ingLogoUrl;
    public boolean canUseCoupon;
    public long maxDisplayTime;
    public String cntDownText;
    public int bannerType;  //0代表默认banner，1代表长短价banner


    /**
     * Explicit empty constructor that keeps a no-argument way to create the object, with every
     * field at its Java default.
     */
    public BigPromotionInfoVOV2() {
    }

}
