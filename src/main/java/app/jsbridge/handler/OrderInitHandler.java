package app.jsbridge.handler;

import android.app.Activity;

import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import app.jsbridge.JsBridge;
import webview.jsbridge.handler.JsApiHandler;

/**
 * 订单初始化
 *
 */
public class OrderInitHandler extends JsApiHandler {

    /**
     * Only fixes the bridge name; the call itself needs no native work.
     */
    @Override
    public void handle(JSMessage msg, Activity activity, YXWebView yxWebView, JsBridge jsBridge) {
    }

    @Override
    public String getHandlerName() {
        return "nejOrderInit";
    }
}
