/*
 * Opens the device SMS composer, prefilled with a number and body taken from the bridge params.
 * Nothing is sent back to the page.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import jsbridge2.JsBridgeAction;

import app.jsbridge.JsBridge;
import app.util.JsonUtil;
import com.netease.jsbridge.JSMessage;
import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

/**
 * jsbridge处理器
 * <p>
 * 打开短信发送窗口。
 */
public class SendSmsJsHandler extends JsBridgeAction {

    @Override
    public void handle(JSMessage message, Activity activity, YXWebView webView, JsBridge jsBridge) {
        SendSmsModel model = JsonUtil.parseObject(message.params, SendSmsModel.class);
        // Missing params or fields fall back to empty strings, so the composer still opens with no
        // recipient and an empty body.
        String number = "";
        String content = "";
        if (model != null) {
            number = model.number == null ? "" : model.number;
            content = model.content == null ? "" : model.content;
        }
        // The smsto: scheme carries the recipient; the body goes in the sms_body extra.
        Uri uri = Uri.parse("smsto:" + number);
        Intent  it    = new Intent(Intent.ACTION_VIEW, uri);
        it.putExtra("sms_body", content);
        // Any failure to start the activity, such as no app handling the intent, is reported to
        // the log instead of being thrown.
        try {
            activity.startActivity(it);
        } catch (Exception e) {
            LogUtil.reportException(e);
        }
    }

    @Override
    public String getActionName() {
        return "nejSendSms";
    }

    public static class SendSmsModel extends BaseModel {
        public String number;
        public String content;
    }
}
