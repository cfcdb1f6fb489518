/*
 * Starts a payment requested by the page through "startPay". It parses the params into
 * StartPayParamsModel, then either launches a WeChat mini program or hands the order to
 * JsPayManager. Empty params, a null parse result or missing order or platform ids end the call
 * without effect. Any error is reported together with the raw params.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;
import android.text.TextUtils;

import jsbridge2.JsBridgeAction;
import app.jsbridge.JsBridge;
import app.util.JsonUtil;
import com.alibaba.fastjson.JSON;
import com.netease.jsbridge.JSMessage;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.common.talnolor.util.pay.JsPayManager;
import com.netease.yanxuan.common.talnolor.util.pay.PayUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.module.base.model.StartPayParamsModel;

public class StartPayHandler extends JsBridgeAction {
    @Override
    public void handle(JSMessage jsMessage, Activity activity, YXWebView yxWebView, JsBridge jsBridge) {
        if (TextUtils.isEmpty(jsMessage.params)) {
            return;
        }
        try {
            StartPayParamsModel jsonObject = JSON.parseObject(jsMessage.params, StartPayParamsModel.class);
            if (jsonObject == null) {
                return;
            }
            // Code = 75，发起小程序支付
            if (jsonObject.getPayMethod() == 75) {
                // 小程序支付
                PayUtil.launchWechatMiniProgram(activity, jsonObject.getMiniProgramUserName(), jsonObject.getMiniProgramPath(),
                        jsonObject.getMiniProgramType(), null);
            } else {
                // 其他支付方式
                String orderId = jsonObject.getEwOrderId();
                // Only an order id and a platform id that are both non-empty reach JsPayManager;
                // otherwise the request is dropped with no response.
                String platformId = jsonObject.getPlatformId();
                int paymentId = jsonObject.getPayMethod();
                if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(platformId)) {
                    JsPayManager.getInstance().handlePayRequest(yxWebView, orderId,
                            platformId, paymentId);
                }
            }
        } catch (Throwable e) {
            // The raw params become the message of the reported Throwable, so the log shows which
            // payload failed.
            LogUtil.reportException(new Throwable(jsMessage.params, e));
            JsonUtil.logWebViewError("startPay", jsMessage.params, yxWebView, e);
        }
    }

    @Override
    public String getActionName() {
        return "startPay";
    }
}
