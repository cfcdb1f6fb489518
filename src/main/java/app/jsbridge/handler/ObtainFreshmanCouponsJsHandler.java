/*
 * Tells native code that a page has obtained the freshman coupons by posting a
 * RefreshCouponButtonEvent on the shared event bus. The message params are ignored and nothing is
 * sent back to the page.
 */
package app.jsbridge.handler;

import android.app.Activity;

import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.talnolor.eventbus.RefreshCouponButtonEvent;

import com.netease.hearttouch.hteventbus.EventBusManager;
import app.jsbridge.JsBridge;
import webview.jsbridge.handler.JsApiHandler;

public class ObtainFreshmanCouponsJsHandler extends JsApiHandler {

    @Override
    public String getHandlerName() {
        return "nejObtainedFreshmanCoupons";
    }

    @Override
    public void handle(JSMessage message, Activity activity, YXWebView webView, JsBridge jsBridge) {
        // Each call posts a new event, so repeated calls from the page notify the subscribers each
        // time.
        EventBusManager.getInstance().post(new RefreshCouponButtonEvent());
    }
}
