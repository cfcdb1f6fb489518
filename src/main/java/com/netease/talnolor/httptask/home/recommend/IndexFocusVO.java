package com.netease.talnolor.httptask.home.recommend;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;

/**
 * 首页焦点图
 */

public class IndexFocusVO extends BaseModel {

    /*直达uri*/
    public String schemeUrl;

    /*焦点图底图片*/
    public String picUrl;

    /*背景色*/
    public String bgColor;

    /*扩展JSON*/
    public JSONObject extra;
}
