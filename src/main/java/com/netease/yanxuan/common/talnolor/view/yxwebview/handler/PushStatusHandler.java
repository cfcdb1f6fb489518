/*
 * Answers "nejGetPushStatus" with {"status":1} when the push switch is enabled, otherwise 0.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;

import app.jsbridge.JsBridge;
import jsbridge2.JsBridgeAction;
import com.alibaba.fastjson.JSONObject;
import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.talnolor.push.PushManager;

/**
 * 交给Web页面，处理H5中消息通知的开关状态
 */
public class PushStatusHandler extends JsBridgeAction {

    @Override
    public void handle(final JSMessage jsMessage, final Activity activity, final YXWebView yxWebView, final JsBridge jsBridge) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("status", PushManager.isPushSwitcherEnable() ? 1 : 0);
        // The fastjson object is handed to the org.json constructor as a Map. Null jsBridge or
        // jsMessage would throw here.
        jsBridge.respond(new org.json.JSONObject(jsonObject), jsMessage.id);
    }

    @Override
    public String getActionName() {
        return "nejGetPushStatus";
    }

}
