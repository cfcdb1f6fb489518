/*
 * Answers the page's getValidPayMethod call by having JsPayManager work out the available payment
 * methods for this activity and WebView. Nothing is sent back from this class; any reply comes
 * from JsPayManager.
 */
package app.jsbridge.handler;

import android.app.Activity;

import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.util.pay.JsPayManager;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import webview.jsbridge.handler.JsApiHandler;
import app.jsbridge.JsBridge;

public class ValidPayMethodHandler extends JsApiHandler {

    @Override
    public void handle(JSMessage message, Activity mActivity, YXWebView webView, JsBridge jsBridge) {
        // 返回当前可用的支付方式
        JsPayManager.getInstance().initPayMethods(mActivity, webView);
    }

    @Override
    public String getHandlerName() {
        return "getValidPayMethod";
    }
}
