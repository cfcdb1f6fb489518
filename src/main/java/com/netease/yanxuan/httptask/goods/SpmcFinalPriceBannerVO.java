/*
 * Data model for a final-price banner: the final price, banner text and button fields, all kept as
 * strings.
 */
package com.netease.yanxuan.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class SpmcFinalPriceBannerVO extends BaseModel {
    public String finalPrice; //尾款(实际支付)价格
    public String bannerContent; //banner文案
    public String btnValue;
    public String btnDesc;//按钮的文案
}
