/*
 * Wraps a WebView and its JsBridgeManager so that a screen can pause and resume them, go back,
 * reset JavaScript state and tear both down. Pause, resume, back and destroy each check the
 * WebView for null first. onDestroy nulls both fields, so later pause, resume and back calls are
 * skipped.
 */
package com.netease.yanxuan.module.base.webview;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;

import jsbridge2.JsBridgeManager;
public class BaseWebViewOperator implements WebViewOperator {

    public WebView webView;
    public JsBridgeManager messageHandler;

    public BaseWebViewOperator(WebView webView, JsBridgeManager messageHandler) {
        this.webView = webView;
        this.messageHandler = messageHandler;
    }


    @Override
    public void pause() {
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public boolean handleBack() {
        // Returns true only when the WebView handled the press by moving back in its own history.
        // False leaves the press to the caller.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The WebView is detached from its parent before destroy(), so the view tree no longer
            // holds the destroyed view.
            ViewParent parent = webView.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                group.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }

        if (messageHandler != null) {
            messageHandler.destroy();
            messageHandler = null;
        }
    }

    @Override
    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void clearJsState() {
        ExecuteJsUtil.notifyRefreshTriggered(webView);
    }
}
