package com.netease.yanxuan.module.goods.model;

import com.netease.talnolor.module.goods.model.Banner;

public final class VideoBanner extends Banner {
    public final String videoUrl;
    public final String size;

    /**
     * The third Banner argument is always null for video banners.
     */
    public VideoBanner(long itemId, String itemName, String videoUrl, String size) {
        super(itemId, itemName, null);
        this.videoUrl = videoUrl;
        this.size = size;
    }
}
