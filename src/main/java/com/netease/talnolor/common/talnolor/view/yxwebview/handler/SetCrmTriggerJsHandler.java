/*
 * Passes a trigger name from the page to ActivityDialogDisplayer with the source "h5". It logs the
 * page's raw parameters together with the success flag the displayer reports, and the page gets no
 * reply.
 */
package com.netease.talnolor.common.talnolor.view.yxwebview.handler;

import android.app.Activity;

import com.netease.jsbridge.JSMessage;
import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import app.feedback.log.FeedbackUtil;
import app.jsbridge.JsBridge;
import app.util3.JsonUtil;
import activitydialog.display.ActivityDialogDisplayer;
import webview.jsbridge.handler.JsApiHandler;

/**
 * 设置crm弹窗
 */

public class SetCrmTriggerJsHandler extends JsApiHandler {
    @Override
    public void handle(final JSMessage message, final Activity activity, YXWebView webView, JsBridge bridge) {
        final TriggerModel triggerModel = JsonUtil.parseObject(message.params, TriggerModel.class);
        // A null parse result skips the trigger entirely, but a null trigger field is still passed
        // on.
        if (triggerModel != null) {
            ActivityDialogDisplayer.getInstance().trigger("h5", triggerModel.trigger, new ActivityDialogDisplayer.ShowResultCallback() {
                @Override
                public void onResult(boolean success) {
                    // message.params is logged exactly as received, so the entry holds the full
                    // JSON text and not just the trigger.
                    FeedbackUtil.logAndSave("SetCrmTriggerJsHandler " + message.params + " success = " + success);
                }
            });
        }
    }

    @Override
    public String getHandlerName() {
        return "nejSetCrmTrigger";
    }

    public static class TriggerModel extends BaseModel {
        public String trigger;
    }
}
