/*
 * Answers "getNetworkType" with {"type":"1"} when Wi-Fi is connected and {"type":"2"} otherwise.
 * The reply goes back through the bridge with the message id.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;

import app.jsbridge.JsBridge;
import jsbridge2.JsBridgeAction;
import app.util.DeviceUtil;

import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 获取当前网络状态的JS Handler。type=1时表示：Wifi；当type=2时表示：其他网络
 */
public class NetworkTypeHandler extends JsBridgeAction {

    @Override
    public void handle(final JSMessage jsMessage, final Activity activity, final YXWebView yxWebView, final JsBridge jsBridge) {
        Map<String, String> map = new HashMap<>();
        map.put("type", DeviceUtil.isWifiConnected() ? "1" : "2");
        // jsBridge and jsMessage are used without null checks.
        jsBridge.respond(new JSONObject(map), jsMessage.id);
    }

    @Override
    public String getActionName() {
        return "getNetworkType";
    }
}
