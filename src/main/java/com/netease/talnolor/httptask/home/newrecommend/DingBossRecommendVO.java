/*
 * Holds one recommended post entry: a picture, a link to open and loose extra JSON.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;

public class DingBossRecommendVO extends BaseModel {

    public String picUrl;
    public String schemeUrl;

    public JSONObject extra;

}
