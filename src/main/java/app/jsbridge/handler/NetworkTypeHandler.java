/*
 * Answers the page's getNetworkType call with a JSON object whose type field describes the
 * connection, sent back under the incoming message id.
 */
package app.jsbridge.handler;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import webview.jsbridge.handler.JsApiHandler;
import app.util3.DeviceUtil;
import app.jsbridge.JsBridge;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取手机的联网状态
 */
public class NetworkTypeHandler extends JsApiHandler {
    @Override
    public void handle(JSMessage message, Activity mActivity, YXWebView webView, JsBridge jsBridge) {
        Map<String, Object> params = new HashMap<>();
        // Type is the string 1 on Wi-Fi and 2 in every other case, including no connection.
        params.put("type", DeviceUtil.isWifiConnected() ? "1" : "2");
        jsBridge.respond(new JSONObject(params), message.id);
    }

    @Override
    public String getHandlerName() {
        return "getNetworkType";
    }
}
