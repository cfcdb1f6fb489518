/*
 * Joins progress and page callbacks into one listener type that is passed to the web view clients.
 */
package webview.jsbridge.handler;

import com.netease.talnolor.common.talnolor.view.yxwebview.YXWebViewClient;

import app.webview.chrome.callback.ProgressListener;

public interface WebViewListener extends ProgressListener, YXWebViewClient.PageListener {
}
