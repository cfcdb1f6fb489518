/*
 * Starts a payment from the page's startPay call. It parses the JSON parameters into
 * StartPayParamsModel and passes the order id, platform id and pay method to JsPayManager together
 * with the WebView.
 */
package app.jsbridge.handler;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.util.pay.JsPayManager;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.module.base.model.StartPayParamsModel;

import webview.jsbridge.handler.JsApiHandler;
import app.util3.JsonUtil;
import app.util3.LogUtils2;
import app.jsbridge.JsBridge;

/**
 * 由js端提供参数，发起支付请求
 */
public class StartPayHandler extends JsApiHandler {
    @Override
    public void handle(JSMessage message, Activity mActivity, YXWebView webView, JsBridge jsBridge) {
        String payJson = message.params;
        if (!TextUtils.isEmpty(payJson)) {
            try {
                StartPayParamsModel model = JSON.parseObject(payJson, StartPayParamsModel.class);
                if (model != null) {
                    String orderNo = model.getEwOrderId();
                    String platformID = model.getPlatformId();
                    int payMethod = model.getPayMethod();
                    // Both the order id and the platform id must be non-empty; otherwise the
                    // request is dropped without a reply.
                    if (!TextUtils.isEmpty(orderNo) && !TextUtils.isEmpty(platformID)) {
                        JsPayManager.getInstance().handlePayRequest(webView, orderNo, platformID, payMethod);
                    }
                }
            } catch (Throwable e) {
                // The raw JSON becomes the wrapper's message, so the report shows exactly what
                // failed to parse. The failure is also logged against the page.
                LogUtils2.reportException(new Throwable(payJson, e));
                JsonUtil.logParseFailure("startPay", payJson, webView, e);
            }
        }
    }

    @Override
    public String getHandlerName() {
        return "startPay";
    }
}
