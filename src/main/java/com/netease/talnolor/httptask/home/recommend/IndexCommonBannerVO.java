/*
 * One banner: picture, link, and a title and description that each have a colour string, plus
 * extra JSON for tracking.
 */
package com.netease.talnolor.httptask.home.recommend;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;

public class IndexCommonBannerVO extends BaseModel {

    public String picUrl;
    public String schemeUrl;
    public String title;
    public String titleColor;
    public String desc;
    public String descColor;
    /*添加扩展字段，用于打点时做额外信息的添加*/
    public JSONObject extra;

}
