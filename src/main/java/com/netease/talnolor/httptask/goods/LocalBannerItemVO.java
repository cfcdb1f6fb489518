/*
 * Holds one detail-page carousel entry, combining image or video data with an optional gift
 * picture, a BigPromLogoVO logo and an ItemSalePointVO selling point.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

/**
 * 商品详情页轮播图item
 */
public class LocalBannerItemVO extends BaseModel {
    public String imgUrl; //图片的地址
    public int type; //轮播图类型 1-图片,2-视频
    public long itemId; //商品id
    public String videoUrl;//如果是视频，这个就是video视频内容
    public String size; //如果是视频，表示视频大小
    public String giftPicUrl;
    public BigPromLogoVO logoUrlVO;
    public ItemSalePointVO itemSalePointVO; //商品详情本地化商品卖点
}
