package app.jsbridge.handler;

import webview.jsbridge.handler.JsApiHandler;

/**
 * 订单初始化
 *
 */
public class OrderInitHandler extends JsApiHandler {

    /**
     * Only fixes the bridge name; handling is whatever JsApiHandler provides.
     */
    @Override
    public String getHandlerName() {
        return "nejOrderInit";
    }
}
