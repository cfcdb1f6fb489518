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
     * Writes the page URL, raw JSON and error to the feedback log; a null view or error is written
     * as "null".
     */
    public static void logParseFailure(String str, String str2, WebView webView, Throwable th) {
        String url = webView != null ? webView.getUrl() : "null";
        String th2 = th != null ? th.toString() : "null";
        FeedbackUtil.logAndSave(YXRefreshBrateRelActivity.class.getSimpleName() + " " + str + " JSON 解析失败: " + ("webView url = " + url + "; json = " + str2 + "; error = " + th2));
    }

    public static void logParseError(String str, Class cls, Throwable th) {
        FeedbackUtil.logAndSave(" JSON 解析失败: " + ("json = " + str + "class = " + cls + "; error = " + (th != null ? th.toString() : "null")));
    }

    public static void logParseErrorNoClass(String str, Throwable th) {
        FeedbackUtil.logAndSave(" JSON 解析失败: " + ("json = " + str + "; error = " + (th != null ? th.toString() : "null")));
    }

    /**
     * Every Long is written as a BigInteger. With circular-reference detection off, an object
     * reached twice is written out in full rather than as a $ref entry.
     */
    public static String toJsonWithBigInteger(Object obj) {
        return JSON.toJSONString(obj, new ValueFilter() {
            @Override
            public Object process(Object obj2, String str, Object obj3) {
                return obj3 instanceof Long ? new BigInteger(String.valueOf(obj3)) : obj3;
            }
        }, SerializerFeature.DisableCircularReferenceDetect);
    }

    /**
     * Null input gives null. z = true writes repeated objects in full; false lets fastjson emit
     * $ref entries for them.
     */
    public static String toJsonString(Object obj, boolean z) {
        if (obj == null) {
            return null;
        }
        ValueFilter valueFilter = new ValueFilter() {
            @Override
            public Object process(Object obj2, String str, Object obj3) {
                return obj3 instanceof Long ? new BigInteger(String.valueOf(obj3)) : obj3;
            }
        };
        if (z) {
            return JSON.toJSONString(obj, valueFilter, SerializerFeature.DisableCircularReferenceDetect);
        }
        return JSON.toJSONString(obj, valueFilter, new SerializerFeature[0]);
    }

    /**
     * Empty input and any parse error return null. Errors are reported and saved to the feedback
     * log with the raw JSON.
     */
    public static <T> List<T> parseArray(String str, Class<T> cls) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return JSON.parseArray(str, cls);
        } catch (Throwable th) {
            LogUtils2.reportException(th);
            logParseError(str, cls, th);
            return null;
        }
    }

    public static JSONObject parseJsonObject(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            // IgnoreNotMatch makes fastjson skip input that does not match instead of failing.
            return JSON.parseObject(str, Feature.IgnoreNotMatch);
        } catch (Throwable th) {
            LogUtils2.reportException(th);
            logParseErrorNoClass(str, th);
            return null;
        }
    }

    public static <T> T parseObject(String str, Class<T> cls) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return JSON.parseObject(str, cls, Feature.IgnoreNotMatch);
        } catch (Throwable th) {
            LogUtils2.reportException(th);
            logParseError(str, cls, th);
            return null;
        }
    }
}
