/*
 * Holds one HTTP call: URL, query and body maps, and its JSON response.
 */
package com.netease.libs.collector.model;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;

import java.util.Map;

public class YXSHttpResponse extends BaseModel {
    public String url;
    public Map<String, String> queryMap;
    public Map<String, Object> bodyMap;
    public JSONObject response;

    /**
     * Keeps the passed maps and JSON object by reference, so later changes to them show here.
     */
    public YXSHttpResponse(String url, Map<String, String> queryMap, Map<String, Object> bodyMap, JSONObject response) {
        this.url = url;
        this.queryMap = queryMap;
        this.bodyMap = bodyMap;
        this.response = response;
    }
}
