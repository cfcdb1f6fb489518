/*
 * Callbacks a popup's owner receives: the created web view with its JS bridge, URL changes,
 * custom-scheme links, and dismissal through PopupWindow's dismiss listener.
 */
package app.popup;

import android.webkit.WebView;
import android.widget.PopupWindow;

import webview.jsbridge.handler.JsBridgeHandler;

import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

public interface PopupListener extends PopupWindow.OnDismissListener {
    void onViewCreated(YXWebView webView, JsBridgeHandler jsBridgeHandler);

    void onUrlChanged(String url, boolean success);

    void onSchemeUrl(WebView view, String url);
}
