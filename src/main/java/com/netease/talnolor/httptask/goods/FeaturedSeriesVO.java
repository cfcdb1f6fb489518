/*
 * An id with a picture URL and a scheme URL.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

/**
 * 商品 标签
 */
public class FeaturedSeriesVO extends BaseModel {
    public long id;
    public String picUrl;
    public String schemeUrl;
}
