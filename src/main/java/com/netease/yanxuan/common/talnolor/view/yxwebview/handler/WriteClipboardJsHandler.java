/*
 * Lets a web page ask the native app, through the JS bridge, to copy text to the device clipboard
 * by parsing the message params and passing their text to the clipboard utility.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;

import com.netease.jsbridge.JSMessage;
import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import app.jsbridge.JsBridge;
import app.util3.ClipboardUtils;
import app.util3.JsonUtil;
import webview.jsbridge.handler.JsApiHandler;

public class WriteClipboardJsHandler extends JsApiHandler {

    @Override
    public void handle(JSMessage jsMessage, Activity activity, YXWebView webView, JsBridge jsBridge) {
        WriteClipboardModel writeClipboardModel = JsonUtil.parseObject(jsMessage.params, WriteClipboardModel.class);
        // When the params fail to parse or carry no message, nothing is copied and the call
        // returns silently.
        if (writeClipboardModel != null && writeClipboardModel.message != null) {
            ClipboardUtils.copyToClipboard(activity, writeClipboardModel.message);
        }
    }

    @Override
    public String getHandlerName() {
        // The name a page uses to reach this handler through the bridge.
        return "nejWriteClipboard";
    }

    public static class WriteClipboardModel extends BaseModel {
        /**
         * The text to copy, read from the JSON params.
         */
        public String message;
    }

}
