/*
 * Answers the page's freshman-coupon call by posting a RefreshCouponButtonEvent on the app event
 * bus, so subscribers can refresh their coupon state.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;

import jsbridge2.JsBridgeAction;
import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.talnolor.eventbus.RefreshCouponButtonEvent;

import app.jsbridge.JsBridge;

/**
 * js回调，刷新优惠券领取状态
 */
public class FreshmanCouponHandler extends JsBridgeAction {
    /**
     * The message, activity, web view and bridge are all ignored, so every call posts the same
     * event whatever its params.
     */
    @Override
    public void handle(JSMessage msg, Activity activity, YXWebView yxWebView, JsBridge jsBridge) {
        EventBusManager.getInstance().post(new RefreshCouponButtonEvent());
    }

    @Override
    public String getActionName() {
        return "nejObtainedFreshmanCoupons";
    }
}
