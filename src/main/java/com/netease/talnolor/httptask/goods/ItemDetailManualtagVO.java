/*
 * Just a tag name and the scheme URL paired with it.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

/**
 * 商品详情标签
 */
public class ItemDetailManualtagVO extends BaseModel {
    public String schemeUrl;
    public String name;
}
