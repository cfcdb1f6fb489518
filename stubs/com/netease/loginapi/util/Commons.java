// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi.util;

import android.text.TextUtils;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Small helpers of the sign-in SDK.
 */
public final class Commons {
    private Commons() {
    }

    public static boolean inArray(String value, String[] array) {
        if (array != null) {
            for (String s : array) {
                if (TextUtils.equals(s, value)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The number that the value's text stands for, or fallback.
     */
    public static int asInt(Object value, int fallback) {
        if (value == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(value.toString().trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static String stringNotNull(String value) {
        return value == null ? "" : value;
    }

    /**
     * True when no value is null and no text value is empty.
     */
    public static boolean notEmpty(Object... values) {
        if (values == null) {
            return false;
        }
        for (Object v : values) {
            if (v == null || (v instanceof CharSequence && ((CharSequence) v).length() == 0)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads "a=1&b=2" into a map, URL-decoding the values; null for empty text.
     */
    public static Map<String, String> parseURLQueryParam(String query) {
        if (TextUtils.isEmpty(query)) {
            return null;
        }
        Map<String, String> map = new HashMap<String, String>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                value = URLDecoder.decode(value, "UTF-8");
            } catch (Exception ignored) {
            }
            map.put(name, value);
        }
        return map;
    }
}
