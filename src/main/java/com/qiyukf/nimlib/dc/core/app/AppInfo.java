/*
 * Holds three strings naming an app and turns them into JSON for the IDataItem contract.
 * convertToJsonObject writes one object with snake_case keys, and the static convertToJsonArray
 * applies it to each list element in list order.
 */
package com.qiyukf.nimlib.dc.core.app;

import com.qiyukf.nimlib.dc.core.IDataItem;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppInfo implements IDataItem {

    private String appId;

    private String appName;

    private String appVersion;

    public AppInfo(String appId, String appName, String appVersion) {
        this.appId = appId;
        this.appName = appName;
        this.appVersion = appVersion;
    }

    @Override
    public JSONObject convertToJsonObject() {
        JSONObject result = new JSONObject();
        // A JSONException from put is printed and swallowed, so the caller gets the partly filled
        // object instead of an exception.
        try {
            result.put("app_id", appId);
            result.put("app_name", appName);
            result.put("app_version", appVersion);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static JSONArray convertToJsonArray(List<AppInfo> appInfoList) {
        // Null and empty input both give null rather than an empty array, so callers must
        // null-check; one item gives a one-element array.
        if (appInfoList == null || appInfoList.isEmpty()) {
            return null;
        }
        JSONArray result = new JSONArray();
        for (AppInfo info : appInfoList) {
            result.put(info.convertToJsonObject());
        }
        return result;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    @Override
    public String toString() {
        return "AppInfo{" +
                "appId='" + appId + '\'' +
                ", appName='" + appName + '\'' +
                ", appVersion='" + appVersion + '\'' +
                '}';
    }
}
