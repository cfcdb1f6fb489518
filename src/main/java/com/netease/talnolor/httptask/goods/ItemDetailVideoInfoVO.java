/*
 * Holds the MP4 and WebM URLs and size strings for a product detail page video.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

/**
 * 商品详情页视频信息
 */
public class ItemDetailVideoInfoVO extends BaseModel {
    public String mp4VideoUrl;
    public String mp4VideoSize;
    public String webmVideoUrl;
    public String webmVideoSize;
}
