/*
 * Gives empty bodies for page start, page finish, HTTP error and load error, so a subclass
 * overrides only the events it needs. Being abstract, it is used only through a subclass.
 */
package com.netease.yanxuan.module.base.webview;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.netease.talnolor.common.talnolor.view.yxwebview.YXWebViewClient;

public abstract class WebViewClientAdapter implements YXWebViewClient.PageListener {
    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(WebView webView, String url) {

    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

    }
}
