/*
 * Abstract handler that only fixes the bridge name setRefreshViewShow for subclasses.
 */
package app.jsbridge.handler;

import webview.jsbridge.handler.JsApiHandler;

public abstract class RefreshViewShowHandler extends JsApiHandler {

    @Override
    public String getHandlerName() {
        return "setRefreshViewShow";
    }
}
