/*
 * Describes the home page floating layer. Its title fields and the itemId and itemDesc fields
 * point at one product.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.netease.libs.neimodel.BaseModel;

/**
 * 首页浮层
 */
public class IndexFloatingLayerVO extends BaseModel{

    public String picUrl;
    public int type; // 类型：1.文字版浮层，2.图片版浮层
    public String title;
    public String subtitle;
    public long itemId;
    public String itemDesc;

}
