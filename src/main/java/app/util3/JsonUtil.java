/*
 * Wraps fastjson parsing and serialization with failure logging. The parse helpers return null for
 * empty input or on any throwable; on failure they report the throwable and write one feedback
 * line through a logParse method. Both serializers pass Long values through a filter that turns
 * them into BigInteger.
 */
package app.util3;

import android.text.TextUtils;
import android.webkit.WebView;

import app.feedback.log.FeedbackUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.serializer.ValueFilter;
import com.netease.yanxuan.module.base.webview.YXRefreshBrateRelActivity;

import java.math.BigInteger;
import java.util.List;

public class JsonUtil {
    /**
     * Builds one feedback line from the activity class's simple name, the JS method, the WebView's
     * current URL, the raw JSON and the error. A null view or throwable is written as "null".
     */
    public static void logParseFailure(String jsMethod, String json, WebView webView, Throwable throwable) {
        String url = webView != null ? webView.getUrl() : "null";
        String error = throwable != null ? throwable.toString() : "null";
        FeedbackUtil.logAndSave(YXRefreshBrateRelActivity.class.getSimpleName() + " " + jsMethod + " JSON 解析失败: " + ("webView url = " + url + "; json = " + json + "; error = " + error));
    }

    /**
     * Records the raw JSON, the target class and the error text in one feedback line.
     */
    public static void logParseError(String json, Class cls, Throwable throwable) {
        FeedbackUtil.logAndSave(" JSON 解析失败: " + ("json = " + json + "class = " + cls + "; error = " + (throwable != null ? throwable.toString() : "null")));
    }

    public static void logParseErrorNoClass(String json, Throwable throwable) {
        FeedbackUtil.logAndSave(" JSON 解析失败: " + ("json = " + json + "; error = " + (throwable != null ? throwable.toString() : "null")));
    }

    /**
     * Always turns off circular reference detection, the same as toJsonString with true.
     */
    public static String toJsonWithBigInteger(Object obj) {
        return JSON.toJSONString(obj, new ValueFilter() {
            @Override
            public Object process(Object object, String name, Object value) {
                // Each Long value seen by the filter is replaced with a BigInteger holding the
                // same digits before it is written.
                return value instanceof Long ? new BigInteger(String.valueOf(value)) : value;
            }
        }, SerializerFeature.DisableCircularReferenceDetect);
    }

    /**
     * Null input gives null. disableCircularReference = true writes repeated objects in full; false lets fastjson emit
     * $ref entries for them.
     */
    public static String toJsonString(Object obj, boolean disableCircularReference) {
        if (obj == null) {
            return null;
        }
        ValueFilter valueFilter = new ValueFilter() {
            @Override
            public Object process(Object object, String name, Object value) {
                return value instanceof Long ? new BigInteger(String.valueOf(value)) : value;
            }
        };
        if (disableCircularReference) {
            return JSON.toJSONString(obj, valueFilter, SerializerFeature.DisableCircularReferenceDetect);
        }
        // An empty feature array means fastjson's default serializer features apply.
        return JSON.toJSONString(obj, valueFilter, new SerializerFeature[0]);
    }

    /**
     * Returns null, not an empty list, on empty input or failure, so callers must check for null.
     */
    public static <T> List<T> parseArray(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseArray(json, cls);
        } catch (Throwable throwable) {
            LogUtils2.reportException(throwable);
            logParseError(json, cls, throwable);
            return null;
        }
    }

    /**
     * Parses with IgnoreNotMatch. Empty input or any failure gives null.
     */
    public static JSONObject parseJsonObject(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, Feature.IgnoreNotMatch);
        } catch (Throwable throwable) {
            LogUtils2.reportException(throwable);
            logParseErrorNoClass(json, throwable);
            return null;
        }
    }

    /**
     * Maps onto cls with IgnoreNotMatch and follows the same null rules as parseArray.
     */
    public static <T> T parseObject(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, cls, Feature.IgnoreNotMatch);
        } catch (Throwable throwable) {
            LogUtils2.reportException(throwable);
            logParseError(json, cls, throwable);
            return null;
        }
    }
}
