/*
 * Pairs a picture URL and scheme link with an untyped JSON extra object.
 */
package com.netease.talnolor.httptask.home.newitem;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;

public class ResourceBannerVO extends BaseModel {
    public String picUrl;
    public String schemeUrl;
    public JSONObject extra;
}
