/*
 * Handles the page's nejCaptureEvent call: it reads a boolean request flag from the params,
 * applies it to the web view's touch interception, then hands it to handleCaptureEvent.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;

import jsbridge2.JsBridgeAction;
import app.jsbridge.JsBridge;
import app.util.JsonUtil;

import com.netease.jsbridge.JSMessage;
import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

public class CaptureEventJsHandler extends JsBridgeAction {

    public static class CaptureEventModel extends BaseModel{
        /**
         * Defaults to false when the payload omits it.
         */
        public boolean request;
    }

    @Override
    public void handle(JSMessage message, Activity activity, YXWebView yxWebView, JsBridge jsBridge) {
        CaptureEventModel model = JsonUtil.parseObject(message.params, CaptureEventModel.class);
        if (model != null) {
            // With true, this ViewGroup call asks ancestor views not to intercept the current
            // touch stream, so the page keeps the gesture. A null parse result skips both this
            // step and handleCaptureEvent.
            yxWebView.requestDisallowInterceptTouchEvent(model.request);
            handleCaptureEvent(model.request, activity, yxWebView, jsBridge);
        }
    }

    @Override
    public String getActionName() {
        return "nejCaptureEvent";
    }

    public void handleCaptureEvent(boolean request, Activity activity, YXWebView yxWebView, JsBridge jsBridge) {
        throw null;
    }
}
