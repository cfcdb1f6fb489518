/*
 * Holds client tracking report fields and renders them as a JSON string in toString.
 */
package com.netease.libs.neimodel;

import androidx.annotation.Nullable;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户端埋点上报内容
 */
public class ScmExtra {
    @Nullable
    public String pageName = null;
    @Nullable
    public String moduleName = null;
    @Nullable
    public Boolean toPage = null;
    /** 埋点参数类型 */
    @Nullable
    public Integer parametersType = null;
    @Nullable
    public Map<String, Object> params = null;

    @Nullable
    public String uniqKey = null;

    @Nullable
    public boolean realTime = false;

    @Override
    public String toString() {
        // JSONObject.put with a null value removes the key, so null fields are left out of the
        // output rather than written as null.
        JSONObject json = new JSONObject();
        try {
            json.put("pageName", pageName);
            json.put("moduleName", moduleName);
            json.put("toPage", toPage);
            json.put("parametersType", parametersType);
            json.put("params", params == null ? null : new JSONObject(params));//json里的map是用{}表示的
            json.put("uniqKey", uniqKey);
            json.put("realTime", realTime);
            return json.toString();
        } catch (JSONException e) {
            // After a failed put, the JSON built so far is still returned below, so the output may
            // hold only the earlier fields.
            e.printStackTrace();
        }
        return json.toString();
    }
}
