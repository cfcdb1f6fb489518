package com.netease.yanxuan.flutter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import app.network.DeepLinks;
import router.SchemeRouter;
import java.util.HashMap;
import java.util.Map;

public class FlutterPageRouter {
    /**
     * Keys are the routes served by Flutter and each value is the URL given to the Flutter
     * container; every entry maps a route to itself.
     */
    public static final Map<String, String> routes = new HashMap<String, String>() {{
        put("talnolor://returnserviceorder", "talnolor://returnserviceorder");
        put("talnolor://selreturnpackages", "talnolor://selreturnpackages");
        put("talnolor://sizemanagement", "talnolor://sizemanagement");
        put("talnolor://personalinterest", "talnolor://personalinterest");
    }};

    /**
     * Returns a new map with each non-null value turned into text; null values are left out and a
     * null map gives an empty one. For example {id: 12, price: 1.5, ok: true, note: null} becomes
     * {id: "12", price: "1.5", ok: "true"}, and unmatched types fall back to their own toString.
     */
    public static Map<String, String> stringifyParams(Map<String, Object> params) {
        Map<String, String> stringifiedParams = new HashMap<>();
        if (null != params) {
            for (Map.Entry<String, Object> entrySet : params.entrySet()) {
                if (null != entrySet.getValue()) {
                    if (entrySet.getValue() instanceof Integer) {
                        Integer value = (Integer) entrySet.getValue();
                        stringifiedParams.put(entrySet.getKey(), value.toString());
                    } else if (entrySet.getValue() instanceof Long) {
                        Long value = (Long) entrySet.getValue();
                        stringifiedParams.put(entrySet.getKey(), value.toString());
                    } else if (entrySet.getValue() instanceof Float) {
                        Float value = (Float) entrySet.getValue();
                        stringifiedParams.put(entrySet.getKey(), value.toString());
                    } else if (entrySet.getValue() instanceof Double) {
                        Double value = (Double) entrySet.getValue();
                        stringifiedParams.put(entrySet.getKey(), value.toString());
                    } else if (entrySet.getValue() instanceof String) {
                        stringifiedParams.put(entrySet.getKey(), (String) entrySet.getValue());
                    } else if (entrySet.getValue() instanceof Boolean) {
                        Boolean value = (Boolean) entrySet.getValue();
                        stringifiedParams.put(entrySet.getKey(), value.toString());
                    } else {
                        stringifiedParams.put(entrySet.getKey(), entrySet.getValue().toString());
                    }
                }
            }
        }
        return stringifiedParams;
    }

    public static String getRoutePath(String route) {
        String path = "";
        if (route.startsWith("talnolor://")) {
            String[] paths = route.split("talnolor://");
            path = paths[1];
        }
        return path;
    }

    /**
     * With request code 0, an Activity caller still launches through startActivityForResult.
     */
    public static boolean openPage(Context context, String route, Map<String, Object> params) {
        return openPageForResult(context, route, params, 0);
    }

    /**
     * Returns true once a launch has been dispatched, and false if any Throwable escapes, such as
     * a null route failing in getRoutePath.
     */
    public static boolean openPageForResult(Context context, String route, Map<String, Object> params,
            int requestCode) {
        try {
            if (routes.containsKey(route)) {
                BoostFlutterActivity.NewEngineIntentBuilder builder = BoostFlutterActivity.withNewEngine();
                builder.url(routes.get(route));
                builder.params(params);
                builder.backgroundMode(BoostFlutterActivity.BackgroundMode.opaque);
                Intent intent = builder.build(context);
                // Only an Activity can deliver a result, so other contexts use a plain
                // startActivity and requestCode is ignored.
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    context.startActivity(intent);
                }
            } else {
                // 非Flutter页面，转为原生scheme跳转
                Map<String, String> stringifiedParams = stringifyParams(params);
                SchemeRouter.open(context,
                        DeepLinks.Companion.buildTalnolorUriQuery(getRoutePath(route), stringifiedParams));
            }
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
