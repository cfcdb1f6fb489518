/*
 * Replies to the page's push-status query with a JSON object whose status is 1 when the push
 * switch is enabled and 0 otherwise, addressed to the incoming message id.
 */
package app.jsbridge.handler;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.talnolor.push.PushManager;

import webview.jsbridge.handler.JsApiHandler;
import app.jsbridge.JsBridge;

/**
 * 返回当前消息推送的启用状态
 */
public class PushStatusHandler extends JsApiHandler {
    @Override
    public void handle(JSMessage message, Activity mActivity, YXWebView webView, JsBridge jsBridge) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("status", PushManager.isPushSwitcherEnable() ? 1 : 0);
        jsBridge.respond(jsonObject, message.id);
    }

    @Override
    public String getHandlerName() {
        return "nejGetPushStatus";
    }
}
