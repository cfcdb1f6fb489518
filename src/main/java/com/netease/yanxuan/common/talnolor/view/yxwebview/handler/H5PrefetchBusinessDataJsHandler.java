/*
 * Answers nejGetPrefetchData by looking up prefetched business data in H5PrefetchManager under the
 * page's hashString. Every path replies exactly once through sendPrefetchResult with prefetchData
 * and status. Missing params or hashString give status 5 with empty data, and a cache miss gives
 * status 1 with empty data. A hit returns the cached entry's own data and status.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import jsbridge2.JsBridgeAction;
import app.jsbridge.JsBridge;
import app.util.JsonUtil;
import prefetch.H5PrefetchManager;

import com.netease.jsbridge.JSMessage;
import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.h5prefetch.model.H5PrefetchJsbModel;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class H5PrefetchBusinessDataJsHandler extends JsBridgeAction {

    @Override
    public void handle(JSMessage message, Activity activity, YXWebView yxWebView, JsBridge jsBridge) {
        ParamModel model = JsonUtil.parseObject(message.params, ParamModel.class);
        if (model == null || TextUtils.isEmpty(model.hashString)) {
            if (H5PrefetchManager.DEBUG)
                Log.i("H5Prefetch", "JsBridge param null");
            sendPrefetchResult("", 5, message, jsBridge);
            return;
        }

        H5PrefetchJsbModel value = H5PrefetchManager.getInstance().takeCache(model.hashString);
        if (value == null) {
            if (H5PrefetchManager.DEBUG)
                Log.i("H5Prefetch", "JsBridge data null, model.hashString is " + model.hashString);

            sendPrefetchResult("", 1, message, jsBridge);
            return;
        }

        sendPrefetchResult(value.jsonData, value.status, message, jsBridge);

    }

    /**
     * Builds a JSON object with two keys. The error paths in handle pass an empty string rather
     * than null as the result.
     */
    public final void sendPrefetchResult(String result, int status, JSMessage message, JsBridge jsBridge) {
        Map<String, Object> map = new HashMap<>();
        map.put("prefetchData", result);
        map.put("status", status);
        // message.id ties the reply to the request it answers.
        jsBridge.respond(new JSONObject(map), message.id);
    }

    @Override
    public String getActionName() {
        return "nejGetPrefetchData";
    }

    public static class ParamModel extends BaseModel {
        public String hashString;

        private ParamModel() {}
    }
}
