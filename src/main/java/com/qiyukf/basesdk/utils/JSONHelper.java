/*
 * Static helpers wrap org.json parsing and field reads so callers check for null, 0 or false
 * instead of catching JSONException. The object and array getters fall back to parse and
 * parseArray when a field holds its JSON as text, so nested values stored as strings read the same
 * as real nested values.
 */
package com.qiyukf.basesdk.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * org.json reads and writes that never throw: a missing key or bad text gives null, 0 or false.
 */
public class JSONHelper {

    public static JSONObject parse(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static JSONArray parseArray(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static String getString(JSONObject json, String key) {
        // Without these checks optString would turn a missing key into its empty-string default
        // and a JSON null into text, so both cases return null here.
        if (json == null || !json.has(key) || json.isNull(key)) {
            return null;
        }
        return json.optString(key);
    }

    public static int getInt(JSONObject json, String key) {
        // optInt gives 0 for a missing or non-numeric value and coerces numeric strings, so "42"
        // reads as 42.
        return json == null ? 0 : json.optInt(key);
    }

    public static long getLong(JSONObject json, String key) {
        return json == null ? 0 : json.optLong(key);
    }

    public static double getDouble(JSONObject json, String key) {
        // The explicit 0 fallback replaces optDouble's own default of NaN.
        return json == null ? 0 : json.optDouble(key, 0);
    }

    public static boolean getBoolean(JSONObject json, String key) {
        // optBoolean yields false when the key is missing and also accepts the string "true".
        return json != null && json.optBoolean(key);
    }

    public static Object getObject(JSONObject json, String key) {
        return json == null ? null : json.opt(key);
    }

    /**
     * The value under key as an object; a string holding JSON is parsed.
     */
    public static JSONObject getJSONObject(JSONObject json, String key) {
        if (json == null) {
            return null;
        }
        Object value = json.opt(key);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        // A field holding the text {"a":1} comes back as a parsed object; unparseable text or any
        // other type gives null.
        return value instanceof String ? parse((String) value) : null;
    }

    /**
     * The value under key as an array; a string holding JSON is parsed.
     */
    public static JSONArray getJSONArray(JSONObject json, String key) {
        if (json == null) {
            return null;
        }
        Object value = json.opt(key);
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        return value instanceof String ? parseArray((String) value) : null;
    }

    public static JSONObject getJSONObject(JSONArray array, int index) {
        // Unlike the array overload below, a string element is not parsed here and gives null.
        return array == null ? null : array.optJSONObject(index);
    }

    public static JSONArray getJSONArray(JSONArray array, int index) {
        if (array == null) {
            return null;
        }
        Object value = array.opt(index);
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        return value instanceof String ? parseArray((String) value) : null;
    }

    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // JSONObject.put rejects a non-finite number such as NaN, so the trace is printed and
            // the key is left unchanged.
            e.printStackTrace();
        }
    }

    public static void put(JSONArray array, Object value) {
        array.put(value);
    }
}
