/*
 * One carousel banner: its image, the address it links to, and a free-form JSON extra.
 */
package com.netease.talnolor.httptask.category;

import com.alibaba.fastjson.JSONObject;
import com.netease.talnolor.statistics.BaseStatisticsModel;

public class CategoryBannerVO extends BaseStatisticsModel {
    public long id;             // 轮播图项ID
    public String picUrl;       // 图片地址
    public String schemeUrl;    // 图跳转地址
    public JSONObject extra;
}
