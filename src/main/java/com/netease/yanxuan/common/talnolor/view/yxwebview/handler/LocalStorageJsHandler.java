/*
 * Gives pages a key-value store backed by WebStorageCache, reached through the application
 * context. matches accepts five LocalStorage.* method names, and handle dispatches each to its own
 * method. setItem, removeItem and clear write without replying, while getItem and keySet answer
 * with a JSON object tied to the message id.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;
import android.text.TextUtils;

import jsbridge2.JsBridgeAction;
import app.jsbridge.JsBridge;
import app.util.JsonUtil;
import app.account.WebStorageCache;

import com.netease.jsbridge.JSMessage;
import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class LocalStorageJsHandler extends JsBridgeAction {

    /**
     * Shared request model: setItem reads key and value, while getItem and removeItem read only
     * key.
     */
    public static class KVPair extends BaseModel{
        public String key;
        public String value;

        private KVPair() {}
    }
    /**
     * Routing goes by method name, not by getActionName. Every name accepted here needs a branch in
     * handle, or the call is dropped without a reply.
     */
    @Override
    public boolean matches(String method) {
        return TextUtils.equals(method, "LocalStorage.setItem") || TextUtils.equals(method, "LocalStorage.getItem")
                || TextUtils.equals(method, "LocalStorage.removeItem") || TextUtils.equals(method, "LocalStorage.clear")
                || TextUtils.equals(method, "LocalStorage.keySet");
    }

    @Override
    public void handle(JSMessage message, Activity activity, YXWebView yxWebView, JsBridge jsBridge) {
        // TextUtils.equals also accepts a null methodName, which matches no branch and is ignored.
        if (TextUtils.equals(message.methodName, "LocalStorage.setItem")) {
            setItem(message, activity, yxWebView, jsBridge);
        } else if (TextUtils.equals(message.methodName, "LocalStorage.getItem")) {
            getItem(message, activity, yxWebView, jsBridge);
        } else if (TextUtils.equals(message.methodName, "LocalStorage.removeItem")) {
            removeItem(message, activity, yxWebView, jsBridge);
        } else if (TextUtils.equals(message.methodName, "LocalStorage.clear")) {
            clear(message, activity, yxWebView, jsBridge);
        } else if (TextUtils.equals(message.methodName, "LocalStorage.keySet")) {
            keySet(message, activity, yxWebView, jsBridge);
        }
    }

    public final void setItem(JSMessage message, Activity activity, YXWebView yxWebView, JsBridge jsBridge) {
        KVPair data = JsonUtil.parseObject(message.params, KVPair.class);
        // Params that do not parse store nothing and send no reply, so the page gets no error
        // either.
        if (data != null) {
            WebStorageCache.getInstance(activity.getApplicationContext()).put(data.key, data.value);
        }
    }

    public final void getItem(JSMessage message, Activity activity, YXWebView yxWebView, JsBridge jsBridge) {
        KVPair data = JsonUtil.parseObject(message.params, KVPair.class);
        // Stays null when params do not parse. The reply is still sent, so a getItem call always
        // gets an answer.
        String result = null;
        if (data != null) {
            result = WebStorageCache.getInstance(activity.getApplicationContext()).get(data.key);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("value", result);
        JSONObject jsonObject = new JSONObject(map);
        jsBridge.respond(jsonObject, message.id);
    }

    /**
     * Like setItem, it sends no reply and does nothing on a null parse result.
     */
    public final void removeItem(JSMessage message, Activity activity, YXWebView yxWebView, JsBridge jsBridge) {
        KVPair data = JsonUtil.parseObject(message.params, KVPair.class);
        if (data != null) {
            WebStorageCache.getInstance(activity.getApplicationContext()).remove(data.key);
        }
    }

    public final void clear(JSMessage message, Activity activity, YXWebView yxWebView, JsBridge jsBridge) {
        // Ignores params and clears the whole WebStorageCache instance without replying.
        WebStorageCache.getInstance(activity.getApplicationContext()).clear();
    }

    public void keySet(JSMessage message, Activity activity, YXWebView yxWebView, JsBridge jsBridge) {
        Set<String> keySet = WebStorageCache.getInstance(activity.getApplicationContext()).keys();
        Map<String, Object> map = new HashMap<>();
        // The reply is sent whatever the set holds, under the key "keys".
        map.put("keys", keySet);
        JSONObject jsonObject = new JSONObject(map);
        jsBridge.respond(jsonObject, message.id);
    }

    @Override
    public String getActionName() {
        return "LocalStorageJsHandler";
    }
}
