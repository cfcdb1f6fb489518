package com.netease.talnolor.httptask.home.recommend;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;

/**
 * 首页module
 */

public class IndexModelVO extends BaseModel {

    /*module的类型*/
    public int type;
    /*module的key*/
    public String key;
    /*module的数据*/
    public JSONObject data;
    /*是否添加顶部间隔线*/
    public boolean topSplitLint;
}
