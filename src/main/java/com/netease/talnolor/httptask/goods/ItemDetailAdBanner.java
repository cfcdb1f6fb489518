/*
 * A picture URL, a target URL and fastjson extras kept as an untyped JSONObject.
 */
package com.netease.talnolor.httptask.goods;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;

public class ItemDetailAdBanner extends BaseModel {
    public String picUrl;
    public String targetUrl;
    public JSONObject extra;
}
