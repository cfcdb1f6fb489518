/*
 * Holds one icon of the icon grid: text, link and picture, each with a second variant, along with
 * type, second-level category id, text colour and an extra JSON object. It extends
 * BaseStatisticsModel.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.alibaba.fastjson.JSONObject;
import com.netease.talnolor.statistics.BaseStatisticsModel;

/**
 * 金刚区域里的图标,顾名思义
 */
public class QuavoZaLabel extends BaseStatisticsModel {

    /**二级类目icon*/
    public static final int TYPE_SIGN = 1;
    /**icon上的文字描述*/
    public String text;
    public String text2;
    /**icon的跳转地址*/
    public String schemeUrl;
    public String schemeUrl2;
    /**icon的地址*/
    public String picUrl;
    public String picUrl2;
    public int type;
    public long secondCategoryId;
    public String textColor;
    /**
     * 用来储存 低端机渲染 所需要的 多余字段
     */
    public JSONObject extra;
}
