/*
 * Holds a promotion tag, pairing an integer type with display text and a link.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

/**
 * 优惠标签
 */
public class PromotionTagVO extends BaseModel {
    public int type;//优惠tag类型
    public String desc;//优惠tag描述
    public String schemeUrl;//优惠tag跳转链接
}
