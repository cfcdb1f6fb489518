/*
 * Listener type JsBridgeManager accepts; adds nothing to WebViewListener.
 */
package jsbridge2;

import webview.jsbridge.handler.WebViewListener;

public interface JsWebViewListener extends WebViewListener {
}
