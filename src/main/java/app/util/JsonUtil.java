/*
 * Wraps fastjson parsing and serialization so that failures produce null instead of exceptions.
 * Each parse method returns null for a null or empty string, and also when fastjson throws, after
 * passing the error to the matching log method. Both serializers share a filter that turns Long
 * values into BigInteger before they are written.
 */
package app.util;

import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.serializer.ValueFilter;

import java.math.BigInteger;
import java.util.List;
import java.util.Objects;

/**
 * json工具类
 */

public class JsonUtil {

    public static void logParseError(String rawJsonString, Class targetType, Throwable throwable) {
        Objects.toString(targetType);
        if (throwable != null) {
            throwable.toString();
        }
    }

    public static void logWebViewError(String url, String type, WebView webView, Throwable throwable) {
        if (webView != null) {
            webView.getUrl();
        }
        if (throwable != null) {
            throwable.toString();
        }
    }

    public static void logError(String rawJsonString, Throwable throwable) {
        if (throwable != null) {
            throwable.toString();
        }
    }

    /**
     * 解析jsonObject
     */
    public static JSONObject parseJsonObject(String jsonString) {
        JSONObject jsonObject = null;
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            // Any Throwable, including Errors, is caught here, so a malformed string yields null.
            jsonObject = JSON.parseObject(jsonString, Feature.IgnoreNotMatch);
        } catch (Throwable throwable) {
            JsonUtil.logError(jsonString, throwable);
        }
        return jsonObject;
    }

    /**
     * 解析json到对应的clazz
     */
    public static <T> T parseObject(String jsonString, Class<T> clazz) {
        T result = null;
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            result = JSON.parseObject(jsonString, clazz, Feature.IgnoreNotMatch);
        } catch (Throwable throwable) {
            JsonUtil.logParseError(jsonString, clazz, throwable);
        }
        return result;
    }

    /**
     * Unlike parseObject, this call does not pass Feature.IgnoreNotMatch. A failure returns null,
     * so callers cannot tell bad JSON from empty input.
     */
    public static <T> List<T> parseArray(String jsonString, Class<T> clazz) {
        List<T> result = null;
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            result = JSON.parseArray(jsonString, clazz);
        } catch (Throwable throwable) {
            JsonUtil.logParseError(jsonString, clazz, throwable);
        }
        return result;
    }

    public static String toJsonString(Object object, boolean disableCircularReferenceDetect) {
        if (object == null) {
            return null;
        }
        // Every Long value is handed to the serializer as a BigInteger with the same digits, so
        // 123L becomes BigInteger 123; all other values pass through unchanged.
        ValueFilter filter = new ValueFilter() {
            @Override
            public Object process(Object object, String name, Object value) {
                Object convertedValue = value;
                if (value instanceof Long) {
                    convertedValue = new BigInteger(String.valueOf(value));
                }
                return convertedValue;
            }
        };
        // With detection disabled, an object referenced twice is written out in full each time
        // instead of as a $ref reference.
        if (disableCircularReferenceDetect) {
            return JSON.toJSONString(object, filter, SerializerFeature.DisableCircularReferenceDetect);
        } else {
            return JSON.toJSONString(object, filter);
        }
    }

    /**
     * Same output as toJsonString(object, true) for non-null input, but a null object is passed on
     * to fastjson rather than returning null early.
     */
    public static String toJsonSafe(Object object) {
        return JSON.toJSONString(object, new ValueFilter() {
            @Override
            public Object process(Object object, String name, Object value) {
                Object convertedValue = value;
                if (value instanceof Long) {
                    convertedValue = new BigInteger(String.valueOf(value));
                }
                return convertedValue;
            }
        }, SerializerFeature.DisableCircularReferenceDetect);
    }
}
