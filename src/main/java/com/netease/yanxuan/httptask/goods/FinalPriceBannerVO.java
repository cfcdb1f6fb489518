/*
 * Model for a final-price banner: a style code, highlighted and ordinary text, and the final price
 * with the label shown before it.
 */
package com.netease.yanxuan.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class FinalPriceBannerVO extends BaseModel {
    public int styleType;//样式
    public String highlightContent;//高亮文案
    public String ordinaryContent;//普通文案
    public String finalPriceTitle;//最终价前的文案
    public String finalPrice;//最终价
}
