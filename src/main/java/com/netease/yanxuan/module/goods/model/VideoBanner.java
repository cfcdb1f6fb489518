package com.netease.yanxuan.module.goods.model;

import com.netease.talnolor.module.goods.model.Banner;

public final class VideoBanner extends Banner {
    public final String videoUrl;
    public final String size;

    public VideoBanner(long itemId, String itemName, String videoUrl, String size) {
        super(itemId, itemName);
        this.videoUrl = videoUrl;
        this.size = size;
    }
}
