/*
 * Holds one simple product tile for recommendation modules as public fields; fourItemShowType
 * picks whether the tile shows the price or the product name.
 */
package com.netease.talnolor.httptask.home.recommend;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.tangram.extend.IProguardKeep;

public class SimpleItemVO extends BaseModel implements IProguardKeep {
    /**
     * SHOW_PRICE and SHOW_TITLE are the two values named by the comment on fourItemShowType; they
     * are static but not final, so they can be reassigned.
     */
    public static int SHOW_PRICE = 1;
    public static int SHOW_TITLE = 2;
    public String activityPrice;
    public String originPrice;
    public String promTag;
    public String picUrl;
    public long id;
    public String schemeUrl;
    public JSONObject extra;

    public int fourItemShowType; // SHOW_PRICE—显示价格/SHOW_TITLE—显示商品名称
    public String actId;
    public String title;
}
