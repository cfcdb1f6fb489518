/*
 * Builds the shared JSON body for verification requests by writing fixed SDK identifiers and the
 * current values of SessionData's static fields into a given JSONObject, or into a new one when
 * none is given. The fields go into three places: top-level keys, a nested appMeta object and a
 * nested deviceInfo object. buildBaseParams is the form that always starts from an empty object.
 */
package com.netease.epay.verifysdk.net;

import android.os.Build;

import com.netease.epay.verifysdk.session.SessionData;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestParams {

    public static JSONObject buildBaseParams() {
        return fillCommonParams(null);
    }

    /**
     * Changes the passed object in place and returns that same object, so a put here replaces any
     * caller key of the same name. org.json's put drops the key when the value is null, so unset
     * session fields are left out rather than sent as null.
     */
    public static JSONObject fillCommonParams(final JSONObject json) {
        JSONObject bodyJson = json;
        if (bodyJson == null) {
            bodyJson = new JSONObject();
        }

        // If a put throws, filling stops there, the keys already written stay, and the partly
        // filled object is still returned.
        try {

            bodyJson.put("sdkName", "NEKingTon");
            bodyJson.put("platformId", SessionData.platformId);
            bodyJson.put("appPlatformId", SessionData.platformId);
            bodyJson.put("token", SessionData.verifyToken);
            bodyJson.put("sessionId", SessionData.sessionId);
            bodyJson.put("sdkVersion", "android6.4.0");
            bodyJson.put("appName", SessionData.appName);
            bodyJson.put("appVersion", SessionData.appVersion);

            JSONObject appInfo = new JSONObject();
            appInfo.put("appId", SessionData.appId);
            appInfo.put("appName", SessionData.appName);
            appInfo.put("appVersion", SessionData.appVersion);
            appInfo.put("canUseFaceTracker", true);
            bodyJson.put("appMeta", appInfo);

            JSONObject envInfo = new JSONObject();
            envInfo.put("deviceId", SessionData.deviceId);
            envInfo.put("antiSpamInfo", SessionData.antiSpamInfo);
            envInfo.put("model", SessionData.deviceModel);
            // Sends the API level as a string, for example "33", not the release name.
            envInfo.put("systemVersion", String.valueOf(Build.VERSION.SDK_INT));

            bodyJson.put("deviceInfo", envInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return bodyJson;
    }
}
