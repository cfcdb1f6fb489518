/*
 * Holds one promotion: a long id, name, integer type, link, tag, limit text and an untyped extra
 * value.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

/**
 * 营销优惠VO对象
 */
public class PromotionVO extends BaseModel {
    public long id;
    public String name;
    public int promotionType;
    public String schemeUrl;//优惠详情跳转
    public String tag;//优惠tag
    public String promLimitDesc;//优惠限制描述
    public Object extra;
}
