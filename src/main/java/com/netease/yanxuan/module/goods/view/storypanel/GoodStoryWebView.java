/*
 * A web view that loads one page with the user's cookies and reports the outcome of the main page
 * load to a PageLoadListener. loadPage skips a URL that is already loaded unless the last load
 * failed. The web client set up in init turns page-finished and error callbacks into
 * notifyPageFinished and notifyLoadError, which share the hasError flag, so success is not
 * reported once an error has been recorded. destroy detaches the view and releases the JS bridge
 * before the base destroy.
 */
package com.netease.yanxuan.module.goods.view.storypanel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import app.account.UserSession;
import cookie.UrlOpener;
import jsbridge2.JsBridgeManager;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.talnolor.common.talnolor.view.yxwebview.YXWebViewClient;
import bridge.JsBridgeFactory;

/**
 * 宣传故事webview
 */

public class GoodStoryWebView extends YXWebView {
    /**
     * Starts as about:blank, so the first loadPage with any other URL always loads.
     */
    public String currentUrl = "about:blank";
    public JsBridgeManager webHelper; //js桥接辅助类
    public PageLoadListener listener;
    /**
     * Set by any reported error and cleared only by the next loadPage that actually loads; while
     * set, a finished page is not reported as success and the same URL may be loaded again.
     */
    public boolean hasError = false; //页面是否加载失败

    public GoodStoryWebView(Context context) {
        super(context);
    }

    public GoodStoryWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodStoryWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void destroy() {
        // Only while still attached: zoom controls are turned off and the view is removed from its
        // parent and hidden before destruction.
        if (getParent() != null) {
            getSettings().setBuiltInZoomControls(false);
            ((ViewGroup) getParent()).removeView(this);
            removeAllViews();
            setVisibility(View.GONE);
        }
        // The bridge created in setupWebClient is released before the web view itself is
        // destroyed.
        if (webHelper != null) {
            webHelper.release();
        }

        super.destroy();
    }

    @Override
    public void init(Context context) {
        // The client and bridge are set up after the base init, so each instance gets its own
        // webHelper.
        super.init(context);
        setupWebClient();
    }

    public void loadPage(@NonNull String url, PageLoadListener listener) {
        // A load happens when the URL differs from the current one, the current one is empty, or
        // the last load failed. Calling loadPage twice with the same URL after a success does
        // nothing, and the second listener is not stored.
        if (TextUtils.isEmpty(currentUrl) || !TextUtils.equals(currentUrl, url) || hasError) {
            this.listener = listener;
            currentUrl = url;
            hasError = false;
            // Session cookies are set for this URL before loading so the first request carries
            // them.
            UrlOpener.setCookies(getContext(), url, UserSession.getCookieMap());
            super.loadUrl(url);
        }
    }

    public final void notifyPageFinished() {
        // onPageFinished also runs after failed loads, so success is reported only when no error
        // was recorded since this load began.
        if (!hasError && listener != null) {
            listener.onLoadSuccess();
        }
    }

    public final void notifyLoadError() {
        // The listener runs before hasError is set, so inside onLoadFailed the flag still holds
        // its previous value.
        if (listener != null) {
            listener.onLoadFailed();
        }
        hasError = true;
    }

    public final void setupWebClient() {
        // The context must be an Activity, or this cast throws.
        webHelper = JsBridgeFactory.create((Activity) getContext(), this, new YXWebViewClient(null) {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                notifyPageFinished();
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame errors count, and only the first one per load; errors for
                // subresources such as images or scripts are ignored.
                if (request.isForMainFrame() && !hasError) {
                    notifyLoadError();
                }
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // HTTP errors on the main frame report every time, with no hasError check, so a
                // listener can receive onLoadFailed more than once.
                if (request.isForMainFrame()) {
                    notifyLoadError();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // Every SSL error reports a failure, whatever frame it came from.
                notifyLoadError();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // This older callback form carries no request, so every error it reports counts as
                // a failure.
                super.onReceivedError(view, errorCode, description, failingUrl);
                notifyLoadError();
            }
        }, null, false);
    }

    public interface PageLoadListener {
        void onLoadSuccess();

        void onLoadFailed();
    }
}
