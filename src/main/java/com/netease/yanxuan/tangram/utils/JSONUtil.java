package com.netease.yanxuan.tangram.utils;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

/**
 * Turns a cell's data (Tangram keeps it as org.json) into fastjson's form, which the cell models
 * are read from.
 */
public class JSONUtil {

    /** Null for null data. */
    public static Object parseJSONobj(JSONObject json) {
        return json == null ? null : JSON.parse(json.toString());
    }
}
