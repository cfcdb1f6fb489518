// Stub: stands in for the maker's router helper that reads a routed screen's parameters (the URL's query values, put as extras by the router) in the wanted type.
package com.netease.hearttouch.router;

import android.content.Intent;
import android.os.Bundle;

public class IntentParamUtil {

    public static String getString(Intent intent, String key, String defaultValue) {
        return (String) get(intent, key, String.class, defaultValue);
    }

    public static String getString(Bundle bundle, String key, String defaultValue) {
        return (String) get(bundle, key, String.class, defaultValue);
    }

    public static int getInt(Intent intent, String key, int defaultValue) {
        return (Integer) get(intent, key, Integer.class, defaultValue);
    }

    public static long getLong(Intent intent, String key, long defaultValue) {
        return (Long) get(intent, key, Long.class, defaultValue);
    }

    public static long getLong(Bundle bundle, String key, long defaultValue) {
        return (Long) get(bundle, key, Long.class, defaultValue);
    }

    public static boolean getBoolean(Bundle bundle, String key, boolean defaultValue) {
        return (Boolean) get(bundle, key, Boolean.class, defaultValue);
    }

    private static Object get(Intent intent, String key, Class<?> type, Object defaultValue) {
        if (intent == null) {
            return defaultValue;
        }
        Object value = get(intent.getExtras(), key, type, null);
        if (value == null && intent.getData() != null && intent.getData().isHierarchical()) {
            value = convert(intent.getData().getQueryParameter(key), type);
        }
        return value == null ? defaultValue : value;
    }

    private static Object get(Bundle bundle, String key, Class<?> type, Object defaultValue) {
        Object raw = bundle == null ? null : bundle.get(key);
        Object value;
        if (raw == null || type.isInstance(raw)) {
            value = raw;
        } else if (raw instanceof Number && type == Long.class) {
            value = ((Number) raw).longValue();
        } else if (raw instanceof Number && type == Integer.class) {
            value = ((Number) raw).intValue();
        } else {
            value = convert(String.valueOf(raw), type);
        }
        return value == null ? defaultValue : value;
    }

    /** The value in the given type, or null when it is absent or not of that form. */
    static Object convert(String value, Class<?> type) {
        if (value == null || type == String.class) {
            return value;
        }
        try {
            if (type == Integer.class || type == int.class) {
                return Integer.parseInt(value.trim());
            }
            if (type == Long.class || type == long.class) {
                return Long.parseLong(value.trim());
            }
            if (type == Double.class || type == double.class) {
                return Double.parseDouble(value.trim());
            }
            if (type == Float.class || type == float.class) {
                return Float.parseFloat(value.trim());
            }
        } catch (NumberFormatException e) {
            return null;
        }
        if (type == Boolean.class || type == boolean.class) {
            return "true".equalsIgnoreCase(value.trim()) ? Boolean.TRUE
                    : "false".equalsIgnoreCase(value.trim()) ? Boolean.FALSE : null;
        }
        return null;
    }
}
