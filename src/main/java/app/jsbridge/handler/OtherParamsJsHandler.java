/*
 * Abstract base that fixes the handler name setOtherParams and adds no behaviour of its own.
 */
package app.jsbridge.handler;

import webview.jsbridge.handler.JsApiHandler;

/**
 * 页面设置其它额外参数
 */

public abstract class OtherParamsJsHandler extends JsApiHandler {

    @Override
    public String getHandlerName() {
        return "setOtherParams";
    }
}
