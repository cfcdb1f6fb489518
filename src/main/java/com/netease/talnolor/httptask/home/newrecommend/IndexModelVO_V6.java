/*
 * Holds one home page entry: a key string paired with its raw JSON data.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;

public class IndexModelVO_V6 extends BaseModel {

    public String key;

    public JSONObject data;

}
