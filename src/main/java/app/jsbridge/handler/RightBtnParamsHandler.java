/*
 * Abstract handler that only fixes the bridge name setRightBtnParams for subclasses.
 */
package app.jsbridge.handler;

import webview.jsbridge.handler.JsApiHandler;

public abstract class RightBtnParamsHandler extends JsApiHandler {

    @Override
    public String getHandlerName() {
        return "setRightBtnParams";
    }
}
