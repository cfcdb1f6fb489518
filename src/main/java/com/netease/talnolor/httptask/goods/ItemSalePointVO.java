/*
 * Holds a localized selling point's title and content text.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

/**
 * 商品详情本地化商品卖点
 */
public class ItemSalePointVO extends BaseModel {
    public String title;
    public String content;
}
