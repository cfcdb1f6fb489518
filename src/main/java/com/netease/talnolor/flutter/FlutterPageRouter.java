package com.netease.talnolor.flutter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import router.UrlRouter;

import java.util.HashMap;
import java.util.Map;

import url.UrlBuilder;

public class FlutterPageRouter {
    /**
     * Keys are whole URLs matched exactly with containsKey, so a URL carrying a query string will
     * not match. Each value is the url handed to the Flutter container.
     */
    public static final Map<String, String> routes = new HashMap<String, String>() {
        {
            put("talnolor://returnserviceorder", "talnolor://returnserviceorder");
            put("talnolor://selreturnpackages", "talnolor://selreturnpackages");
            put("talnolor://sizemanagement", "talnolor://sizemanagement");
            put("talnolor://personalinterest", "talnolor://personalinterest");
        }
    };

    /**
     * A null map gives an empty map and null values are dropped; every other value becomes text.
     * For example, {id: 12, ok: true, x: null} yields {id: "12", ok: "true"}.
     */
    public static Map<String, String> stringifyParams(Map<String, Object> params) {
        Map<String, String> stringifyParams = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    if (entry.getValue() instanceof Integer) {
                        stringifyParams.put(entry.getKey(), ((Integer) entry.getValue()).toString());
                    } else if (entry.getValue() instanceof Long) {
                        stringifyParams.put(entry.getKey(), ((Long) entry.getValue()).toString());
                    } else if (entry.getValue() instanceof Float) {
                        stringifyParams.put(entry.getKey(), ((Float) entry.getValue()).toString());
                    } else if (entry.getValue() instanceof Double) {
                        stringifyParams.put(entry.getKey(), ((Double) entry.getValue()).toString());
                    } else if (entry.getValue() instanceof String) {
                        stringifyParams.put(entry.getKey(), ((String) entry.getValue()));
                    } else if (entry.getValue() instanceof Boolean) {
                        stringifyParams.put(entry.getKey(), ((Boolean) entry.getValue()).toString());
                    } else {
                        stringifyParams.put(entry.getKey(), entry.getValue().toString());
                    }
                }
            }
        }

        return stringifyParams;
    }

    public static String stripScheme(String url) {
        String stripped = url;
        if (url.startsWith("talnolor://")) {
            stripped = url.split("talnolor://")[1];
        }

        return stripped;
    }

    public static boolean openPageForResult(Context context, String url, Map<String, Object> params, int requestCode) {
        boolean result = false;
        try {
            if (routes.containsKey(url)) {
                Intent intent = BoostFlutterActivity.withNewEngine()
                        .url(routes.get(url))
                        .params(params)
                        .backgroundMode(BoostFlutterActivity.BackgroundMode.opaque)
                        .build(context);

                // Only an Activity can deliver a result back, so other contexts start the page
                // without the requestCode.
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    activity.startActivityForResult(intent, requestCode);
                } else {
                    context.startActivity(intent);
                }
            } else {
                Map<String, String> stringifyParams = stringifyParams(params);
                String extractUrl = stripScheme(url);
                UrlRouter.openUrl(context, UrlBuilder.DEFAULT.build(extractUrl, stringifyParams));
            }

            // Reached only if nothing threw, so true means dispatch raised no exception, not that
            // a page was shown.
            result = true;
        } catch (Throwable throwable) {
        }

        return result;
    }

    /**
     * Uses request code 0, so an Activity context still starts the page for a result.
     */
    public static boolean openPage(Context context, String url, Map<String, Object> params) {
        return openPageForResult(context, url, params, 0);
    }
}
