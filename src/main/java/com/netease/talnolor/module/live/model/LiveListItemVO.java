package com.netease.talnolor.module.live.model;

import com.netease.libs.neimodel.BaseModel;

/**
 * 直播列表每一项的商品图片
 */
public class LiveListItemVO extends BaseModel {
    // 商品图片
    public String image;
}
