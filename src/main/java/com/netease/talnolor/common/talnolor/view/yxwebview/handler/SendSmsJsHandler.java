/*
 * Opens the device's SMS composer filled in with a number and message body taken from the page's
 * parameters, and sends no reply through the bridge.
 */
package com.netease.talnolor.common.talnolor.view.yxwebview.handler;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.netease.jsbridge.JSMessage;
import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import app.jsbridge.JsBridge;
import app.util3.JsonUtil;
import app.util3.LogUtils2;
import webview.jsbridge.handler.JsApiHandler;

public class SendSmsJsHandler extends JsApiHandler {

    @Override
    public void handle(final JSMessage message, final Activity activity, final YXWebView webView, final JsBridge bridge) {
        final SendSmsModel sendSmsModel = JsonUtil.parseObject(message.params, SendSmsModel.class);
        // Because of these empty defaults, a null model or null fields still open the composer;
        // for example, no number gives the URI "smsto:".
        String number = "";
        String content = "";
        if (sendSmsModel != null) {
            number = sendSmsModel.number != null ? sendSmsModel.number : "";
            content = sendSmsModel.content != null ? sendSmsModel.content : "";
        }
        Uri uri = Uri.parse("smsto:" + number);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // "sms_body" is the extra key that SMS apps read for the prefilled text.
        intent.putExtra("sms_body", content);
        try {
            // Any failure to start, such as no app handling the smsto intent, is reported and then
            // swallowed.
            activity.startActivity(intent);
        } catch (Exception e) {
            LogUtils2.reportException(e);
        }
    }

    @Override
    public String getHandlerName() {
        return "nejSendSms";
    }

    public static class SendSmsModel extends BaseModel {
        public String number;
        public String content;
    }
}
