package com.netease.epay.brick.stface.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    /**
     * Puts value under key; a null object or a value JSON can't hold is ignored.
     */
    public static void put(JSONObject json, String key, Object value) {
        if (json == null) {
            return;
        }
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
