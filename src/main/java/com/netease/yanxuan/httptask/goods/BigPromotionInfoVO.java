package com.netease.yanxuan.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

/**
 * Data model for a big promotion: titles and texts, prices as strings, countdowns and display time
 * as longs, banner image URLs and style codes, a sales-volume fraction, and a nested SpmcPromInfo.
 */
public class BigPromotionInfoVO extends BaseModel {

    public String content;
    public String promoTitle;
    public String sellVolumeDesc;
    public long countdown;
    public long maxDisplayTime;
    public String startTime;
    public int status;
    public String schemeUrl;//跳转的地址
    public String subContent;
    public String promoSubTitle;//副标题
    public int styleType;//风格
    public SpmcPromInfo spmcPromInfo;
    /**
     * Prices here are strings, so any arithmetic or comparison on them needs parsing first.
     */
    public String activityPrice;
    public String activityPriceExt;
    public String retailPrice;
    public long ingCountdown; //进行中的倒计时
    public String ingBannerTitleUrl;
    public String ingBannerContentUrl;
    /**
     * Held as a float, unlike the other numeric fields, which are ints and longs.
     */
    public float sellVolumePercent;
    public int bannerType; //banner 样式
    public String bannerTitleUrl;
    public String bannerContentUrl;
    public String cntDownText;//倒计时文案

}
