/*
 * Describes one popup window entry: its id string, type code, target URL, tag code and a free-form
 * JSON extra object.
 */
package com.netease.talnolor.httptask.home.activitylist;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;

public class IndexPopWindowVO extends BaseModel {

    public String popIdStr;
    public int type;
    public String targetUrl;
    // 1: the popup that asks to turn on pushes
    public int tag;
    /**
     * Untyped JSON payload with no getter or setter, so callers read the public field directly.
     */
    public JSONObject extra;

    public int getTag() {
        return tag;
    }

    public String getPopIdStr() {
        return popIdStr;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public int getType() {
        return type;
    }

    public void setPopIdStr(String popIdStr) {
        this.popIdStr = popIdStr;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setType(int type) {
        this.type = type;
    }
}
