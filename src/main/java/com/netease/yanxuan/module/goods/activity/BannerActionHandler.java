/*
 * Forwards the goods-detail banner's two events to detail tracking: each exposure with its index,
 * total, type and URL info, and reaching the banner's final page with only the item id.
 */
package com.netease.yanxuan.module.goods.activity;

import com.alibaba.fastjson.JSONObject;
import com.netease.yanxuan.module.goods.view.banner.GoodsDetailBannerView;

import app.tracking2.DetailEventTracker;
import app.tracking2.DetailStoryTracker;

/**
 * 商品详情banner处理逻辑类
 *
 */
public final class BannerActionHandler implements GoodsDetailBannerView.BannerEventListener {
    /**
     * The handler keeps no state, so this one shared instance can serve every banner.
     */
    public static final BannerActionHandler INSTANCE = new BannerActionHandler();

    @Override
    public void onBannerExposed(long itemId, int index, int total, String type, JSONObject urlInfo) {
        DetailEventTracker.showMainPic(itemId, index, total, type, urlInfo);
    }

    @Override
    public void onLastPageReached(long itemId) {
        DetailStoryTracker.showDetailMainpicGodown(itemId);
    }

}
