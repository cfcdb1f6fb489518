/*
 * Data model for a promotion display. It holds prices, paired preheat and in-progress banner,
 * logo, title and countdown values, sales-volume progress and a jump scheme.
 */
package com.netease.yanxuan.httptask.goods;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.goods.ItemPriceDescVO;

public class BigPromotionInfoVOV2 extends BaseModel {
    public String originalPrice;
    public ItemPriceDescVO price;
    public ItemPriceDescVO finalPrice;
    public int bannerType;

    //预热的banner url
    public String backgroundUrl;
    //正在进行的banner url
    public String ingBackgroundUrl;
    //logo url
    public String logoUrl;
    /**
     * Fields with the ing prefix are the in-progress counterparts of the unprefixed preheat
     * fields.
     */
    public String ingLogoUrl;
    //标题
    public String title;
    public String ingTitle;
    public String startTime;
    //预热的倒计时
    public long countdown;
    //正在进行的倒计时
    public long ingCountdown;
    public int status;
    public int styleType;
    public String cntDownText;
    public float sellVolumePercent;
    public String sellVolumeDesc;
    public boolean canUseCoupon;
    public String schemeUrl;
    public long maxDisplayTime;

}
