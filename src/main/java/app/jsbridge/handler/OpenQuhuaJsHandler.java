/*
 * Opens a credit-pay web page for a page. The JSON params are parsed into an OpenQuhuaModel, and
 * its url goes to PayManager only when CreditPay accepts it as a Quhua schema URL.
 */
package app.jsbridge.handler;

import android.app.Activity;
import android.text.TextUtils;

import com.netease.epay.sdk.creditpay.CreditPay;
import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.module.base.model.OpenQuhuaModel;

import app.jsbridge.JsBridge;
import app.order.quickpay.PayManager;
import app.util3.JsonUtil;
import webview.jsbridge.handler.JsApiHandler;

public class OpenQuhuaJsHandler extends JsApiHandler {

    @Override
    public String getHandlerName() {
        return "openQuhua";
    }

    @Override
    public void handle(JSMessage message, Activity activity, YXWebView webView, JsBridge jsBridge) {
        // With empty or null params the call ends with no action and no reply to the page.
        if (!TextUtils.isEmpty(message.params)) {
            OpenQuhuaModel openQuhuaModel = JsonUtil.parseObject(message.params, OpenQuhuaModel.class);
            // A failed parse (a null model) and a URL that fails the schema check are both dropped
            // without any notice.
            if (openQuhuaModel != null && CreditPay.isQuhuaUrlSchema(openQuhuaModel.url)) {
                PayManager.getInstance().openQuhuaWap(activity, openQuhuaModel.url);
            }
        }
    }
}
