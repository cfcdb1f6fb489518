/*
 * Groups a list of PromotionVO entries with share text and a total-count description string.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class PromotionInfoVO extends BaseModel {
    public List<PromotionVO> promotionList;
    public String shareDesc;//分享文案
    public String countDesc;//优惠总数
}
