/*
 * Answers the page's freshman-gift call by posting a NewGiftObtainedEvent on the app event bus for
 * subscribers to react to.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;

import jsbridge2.JsBridgeAction;
import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.talnolor.eventbus.NewGiftObtainedEvent;

import app.jsbridge.JsBridge;

public class FreshmanGiftHandler extends JsBridgeAction {
    @Override
    public void handle(JSMessage msg, Activity activity, YXWebView yxWebView, JsBridge jsBridge) {
        // Nothing from the message is read, so the posted event carries no data.
        EventBusManager.getInstance().post(new NewGiftObtainedEvent());
    }

    @Override
    public String getActionName() {
        return "nejObtainedFreshmanGifts";
    }
}
