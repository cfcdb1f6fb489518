/*
 * Answers the page's premium enrollment callback by posting a PremiumMemberEnrollSucceedEvent on
 * the event bus for interested screens.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;

import jsbridge2.JsBridgeAction;
import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.talnolor.eventbus.PremiumMemberEnrollSucceedEvent;

import app.jsbridge.JsBridge;

public class PremiumEnrollHandler extends JsBridgeAction {
    @Override
    public void handle(JSMessage msg, Activity activity, YXWebView yxWebView, JsBridge jsBridge) {
        // The params are ignored, so any call with this action name counts as a success signal.
        EventBusManager.getInstance().post(new PremiumMemberEnrollSucceedEvent());
    }

    @Override
    public String getActionName() {
        return "onPremiumMemberEnrollSucceed";
    }
}
