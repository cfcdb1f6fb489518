package com.netease.epay.sdk.h5c;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The H5C route table: which H5 page (url) serves a native scene key such as "card.add",
 * "pay.common" or "internal.risk". The table comes from the server's configuration through
 * updateRouteMapping; while it is empty no scene is diverted and the native pages run.
 */
public final class H5cRouteUtil {

    private static final Map<String, String> routeMapping = new HashMap<>();

    private H5cRouteUtil() {
    }

    /**
     * Replaces the table with config's string entries (key to url); null clears it.
     */
    public static synchronized void updateRouteMapping(JSONObject config) {
        routeMapping.clear();
        if (config == null) {
            return;
        }
        Iterator<String> keys = config.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String url = config.optString(key, null);
            if (!TextUtils.isEmpty(url)) {
                routeMapping.put(key, url);
            }
        }
    }

    /**
     * A copy of the table, never null.
     */
    public static synchronized Map<String, String> getRouteMapping() {
        return Collections.unmodifiableMap(new HashMap<>(routeMapping));
    }

    /**
     * The url that serves key, or null when the table has none.
     */
    public static synchronized String getH5cUrl(Context context, String key) {
        if (key == null) {
            return null;
        }
        return routeMapping.get(key);
    }
}
