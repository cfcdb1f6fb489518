/*
 * Every reader takes a key and a default. The string, int and long readers hand off to
 * IntentParamUtil, and each alias name (…Extra, …Param, …OrDefault and the like) forwards to one
 * of the core readers, so changing a core reader changes all of its aliases. getBoolean and
 * getObject look in the extras first and only then fall back to the string reader.
 */
package intent;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.router.IntentParamUtil;

/**
 * 读取页面的参数：Intent 的 extra，或路由 URL 的 query 值（路由把它们作为字符串 extra 带过来），
 * 按要的类型返回；没有或读不出时返回默认值。
 */
public class IntentUtils {

    /**
     * Counts both an extra under the key and a query parameter of that name. The hierarchical
     * check is needed because Uri.getQueryParameter throws for opaque URIs such as mailto:.
     */
    public static boolean hasExtra(Intent intent, String key) {
        return intent != null && (intent.hasExtra(key)
                || (intent.getData() != null && intent.getData().isHierarchical() && intent.getData().getQueryParameter(key) != null));
    }

    public static String getString(Intent intent, String key, String defaultValue) {
        return IntentParamUtil.getString(intent, key, defaultValue);
    }

    public static String getStringExtra(Intent intent, String key, String defaultValue) {
        return getString(intent, key, defaultValue);
    }

    public static String getStringRouterParam(Intent intent, String key, String defaultValue) {
        return getString(intent, key, defaultValue);
    }

    public static String getStringOrDefault(Intent intent, String key, String defaultValue) {
        return getString(intent, key, defaultValue);
    }

    public static int getInt(Intent intent, String key, int defaultValue) {
        return IntentParamUtil.getInt(intent, key, defaultValue);
    }

    public static int getIntExtra(Intent intent, String key, int defaultValue) {
        return getInt(intent, key, defaultValue);
    }

    public static int getIntParam(Intent intent, String key, int defaultValue) {
        return getInt(intent, key, defaultValue);
    }

    public static long getLong(Intent intent, String key, long defaultValue) {
        return IntentParamUtil.getLong(intent, key, defaultValue);
    }

    public static long getLongExtra(Intent intent, String key, long defaultValue) {
        return getLong(intent, key, defaultValue);
    }

    public static long getLongParam(Intent intent, String key, long defaultValue) {
        return getLong(intent, key, defaultValue);
    }

    public static boolean getBoolean(Intent intent, String key, boolean defaultValue) {
        if (intent == null) {
            return defaultValue;
        }
        // An extra under the key wins, whatever the query holds.
        if (intent.getExtras() != null && intent.getExtras().containsKey(key)) {
            return IntentParamUtil.getBoolean(intent.getExtras(), key, defaultValue);
        }
        // Otherwise the string value is put in a one-entry bundle, so IntentParamUtil reads it the
        // same way as an extra. When getString finds nothing, the bundle holds null under the key.
        Bundle query = new Bundle();
        query.putString(key, getString(intent, key, null));
        return IntentParamUtil.getBoolean(query, key, defaultValue);
    }

    public static boolean getBooleanExtra(Intent intent, String key, boolean defaultValue) {
        return getBoolean(intent, key, defaultValue);
    }

    /**
     * An extra of the wanted type as it is; a string (a route's query value, say) as the JSON of
     * that type.
     */
    public static <T> T getObject(Intent intent, String key, T defaultValue, Class<T> type) {
        Object raw = intent == null || intent.getExtras() == null ? null : intent.getExtras().get(key);
        // An extra that is already of the wanted type is returned without any parsing.
        if (type.isInstance(raw)) {
            return type.cast(raw);
        }
        // A string extra is parsed directly. For any other value, or none, the key is read through
        // getString, which can also give a route's query value.
        String json = raw instanceof String ? (String) raw : getString(intent, key, null);
        if (json == null) {
            return defaultValue;
        }
        try {
            // A null parse result and any RuntimeException from parsing both give the default, so
            // malformed JSON yields the default instead of an exception.
            T value = JSON.parseObject(json, type);
            return value == null ? defaultValue : value;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static <T> T getObjectExtra(Intent intent, String key, T defaultValue, Class<T> type) {
        return getObject(intent, key, defaultValue, type);
    }

    public static <T> T getSerializableExtra(Intent intent, String key, T defaultValue, Class<T> type) {
        return getObject(intent, key, defaultValue, type);
    }

    public static <T> T getExtra(Intent intent, String key, T defaultValue, Class<T> type) {
        return getObject(intent, key, defaultValue, type);
    }
}
