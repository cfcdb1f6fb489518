/*
 * Abstract handler that only fixes the bridge name setRightText for subclasses.
 */
package app.jsbridge.handler;

import webview.jsbridge.handler.JsApiHandler;

public abstract class RightTextHandler extends JsApiHandler {

    @Override
    public String getHandlerName() {
        return "setRightText";
    }

}
