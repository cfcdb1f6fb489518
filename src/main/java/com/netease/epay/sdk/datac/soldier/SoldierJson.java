/*
 * Builds the JSON envelope posted to the collector and reads the logged-in user name by
 * reflection. Both payload builders put events under dataList, alongside fixed cluster and model
 * names, the device id from PacManHelper and the current time in milliseconds.
 */
package com.netease.epay.sdk.datac.soldier;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SoldierJson {
    /**
     * 通过反射获取UserName
     */
    public static String getUserName() {
        // Returns an empty string when the class or method is missing, the call fails or the
        // result is not a String.
        try {
            Class clz = Class.forName("com.netease.loginapi.NEConfig");
            Method m = clz.getMethod("getUserName");
            // This program's NEConfig has getUserName only on an instance: then there is no name to read.
            Object userName = Modifier.isStatic(m.getModifiers()) ? m.invoke(null) : null;
            if (userName instanceof String)
                return (String) userName;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Each string must be a JSON object; one malformed entry makes the whole batch return an empty
     * string.
     */
    public static String buildPayloadFromStrings(List<String> stringList) {
        try {
            JSONArray jsonArray = new JSONArray();
            for (String s : stringList) {
                JSONObject jsonObject = new JSONObject(s);
                jsonArray.put(jsonObject);
            }
            return buildPayload(jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Example: two events give {clusterName, deviceId, modelName, timestamp, dataList:[e1,e2]}.
     */
    public static String buildPayload(JSONArray array) throws JSONException {
        JSONObject payloadJson = new JSONObject();
        payloadJson.put("clusterName", "epay-app-online");
        payloadJson.put("deviceId", PacManHelper.getDevId());
        payloadJson.put("modelName", "wybSDKEventModel");
        payloadJson.put("timestamp", System.currentTimeMillis());
        payloadJson.put("dataList", array);
        return payloadJson.toString();
    }

    /**
     * A single event becomes a one-element dataList; errors give an empty string.
     */
    public static String buildPayload(JSONObject jsonObject) {
        try {
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(jsonObject);
            return buildPayload(jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
