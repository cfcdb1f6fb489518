/*
 * Calls from the web view layer back to its host: web view ready with its holder, bridge and
 * operator, a refresh-enable toggle, the page title, and scroll changes.
 */
package com.netease.yanxuan.module.base.webview;

import android.webkit.WebView;

import jsbridge2.JsBridgeManager;
public interface WebViewCallback<TWebViewHolder extends WebViewViewHolder, TWebViewOperator extends WebViewOperator> {
    void onWebViewReady(TWebViewHolder viewHolder, JsBridgeManager messageHandler, TWebViewOperator operator);

    void onWebSetRecycleViewRefreshEnabled(boolean enabled);

    void onWebSetTitle(String title);

    void onScrollChanged(WebView webView, int scrollX, int scrollY, int oldX, int oldY);
}
