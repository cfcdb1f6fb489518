/*
 * Passes a page's payment-completed notice to JsPayManager along with the activity and the web
 * view. The raw params string is handed over unparsed, so any parsing and follow-up happen in
 * JsPayManager.
 */
package app.jsbridge.handler;

import android.app.Activity;

import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.util.pay.JsPayManager;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import app.jsbridge.JsBridge;
import webview.jsbridge.handler.JsApiHandler;

/**
 * 支付完成
 */

public class PayCompletedJsHandler extends JsApiHandler {

    @Override
    public String getHandlerName() {
        return "payCompleted";
    }

    @Override
    public void handle(JSMessage message, Activity activity, YXWebView webView, JsBridge jsBridge) {
        JsPayManager.getInstance().handlePayCompleted(activity, webView, message.params);
    }
}
