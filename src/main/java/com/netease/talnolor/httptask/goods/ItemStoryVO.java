/*
 * Holds content, logo and button URL strings for an item story.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

/**
 * 商品故事对象
 */
public class ItemStoryVO extends BaseModel {
    public String contentUrl;
    public String logoUrl;
    public String buttonUrl;
}
