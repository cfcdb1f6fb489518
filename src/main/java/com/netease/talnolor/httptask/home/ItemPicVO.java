/*
 * Data holder pairing a long item id with a picture url.
 */
package com.netease.talnolor.httptask.home;

import com.netease.libs.neimodel.BaseModel;

/**
 * 限时购商品首页图片VO
 */
public class ItemPicVO extends BaseModel {
    public long itemId;
    public String picUrl;
}
