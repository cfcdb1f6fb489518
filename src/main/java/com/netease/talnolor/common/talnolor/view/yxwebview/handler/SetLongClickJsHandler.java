/*
 * Turns long-press handling on the page's YXWebView on or off from one integer flag sent by the
 * page, and sends no reply.
 */
package com.netease.talnolor.common.talnolor.view.yxwebview.handler;

import android.app.Activity;

import com.netease.jsbridge.JSMessage;
import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import app.jsbridge.JsBridge;
import app.util3.JsonUtil;
import webview.jsbridge.handler.JsApiHandler;

public class SetLongClickJsHandler extends JsApiHandler {
    @Override
    public void handle(JSMessage message, Activity activity, final YXWebView webView, JsBridge bridge) {
        SetLongClickModel data = JsonUtil.parseObject(message.params, SetLongClickModel.class);
        if (data != null) {
            // Only 1 enables it; 0, any other number, or an absent field (the int default of 0)
            // disables it. A null parse result leaves the setting unchanged.
            webView.setLongClickEnabled(data.open == 1);
        }
    }

    @Override
    public String getHandlerName() {
        return "nejSetLongClick";
    }

    public static class SetLongClickModel extends BaseModel {
        public int open;    // 标识页面支持长按
    }
}
