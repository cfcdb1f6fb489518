/*
 * Hosts a story page in a web view and reports how each main load ends to a single LoadListener.
 * loadStory installs session cookies and starts a load only for a new URL or after a failure. The
 * client built in initStoryLoader shows a loading overlay when a page starts, and sends finish and
 * error callbacks through finishLoad and failLoad. needsReload is the shared state: a failure sets
 * it, which holds back the success callback for that load and lets the same URL be requested
 * again.
 */
package com.netease.talnolor.module.goods.view.storypanel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.talnolor.common.talnolor.view.yxwebview.YXWebViewClient;
import app.loading.LoadingOverlay;
import app.prefs.accessors.UserSession2;
import app.web.cookie.CookieUtil;
import app.webview.chrome.WebViewClientFactory;
import webview.jsbridge.handler.JsBridgeHandler;

public class GoodStoryWebView extends YXWebView {
    /**
     * Overlay shown while a page loads; it is null when none is showing, and cancelTimer relies on
     * that.
     */
    public LoadingOverlay loadTimer;
    /**
     * Starts as about:blank, so a first loadStory call with that same URL does nothing.
     */
    public String currentUrl = "about:blank";
    /**
     * Built in init and destroyed with the view.
     */
    public JsBridgeHandler storyLoader;
    /**
     * Replaced on each accepted loadStory call; a skipped call keeps the earlier listener.
     */
    public LoadListener listener;
    // Set after a failed load so that the same URL may be loaded again.
    public boolean needsReload = false;

    public GoodStoryWebView(Context context) {
        super(context);
    }

    public GoodStoryWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodStoryWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void finishLoad(GoodStoryWebView view) {
        view.onLoadFinished();
    }

    public static void failLoad(GoodStoryWebView view) {
        view.onLoadFailed();
    }

    @Override
    public void destroy() {
        // Detaches from the parent before the underlying WebView is destroyed; this is skipped
        // when the view has no parent.
        if (this.getParent() != null) {
            getSettings().setBuiltInZoomControls(false);
            ((ViewGroup) this.getParent()).removeView(this);
            this.removeAllViews();
            this.setVisibility(GONE);
        }
        if (storyLoader != null) {
            storyLoader.destroy();
        }
        // Dismisses any overlay still showing, so it does not outlive the view.
        cancelTimer();
        super.destroy();
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Installs the story client after the base initialisation has run.
        initStoryLoader();
    }

    public void cancelTimer() {
        if (loadTimer != null) {
            loadTimer.dismiss();
            loadTimer = null;
        }
    }

    public final void initStoryLoader() {
        // The context is cast to Activity, so this view must be created with an Activity context
        // or this cast throws ClassCastException.
        storyLoader = WebViewClientFactory.create((Activity) getContext(), this, new YXWebViewClient(null) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start replaces any earlier overlay, because startTimer cancels first.
                startTimer();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                finishLoad(GoodStoryWebView.this);
            }

            @RequiresApi(api = 23)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Reports only main-frame failures, and only while no failure has yet been
                // recorded, so repeated errors do not send onLoadFailed twice.
                if (request.isForMainFrame() && !needsReload) {
                    failLoad(GoodStoryWebView.this);
                }
            }

            @RequiresApi(api = 21)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // HTTP errors on subresources are ignored, but a main-frame one fails the load
                // even if a failure was already reported.
                if (request.isForMainFrame()) {
                    failLoad(GoodStoryWebView.this);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // Every SSL error fails the load, whichever frame it concerns.
                failLoad(GoodStoryWebView.this);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // This older callback carries no frame information, so every error it reports
                // fails the load.
                failLoad(GoodStoryWebView.this);
            }
        }, null, false);
    }

    public void loadStory(@NonNull String url, LoadListener listener) {
        // Example: with currentUrl "a" and no failure, loadStory("a", l) returns without loading
        // or replacing the listener, while loadStory("b", l) or any call after a failure loads.
        if (TextUtils.isEmpty(currentUrl) || !TextUtils.equals(currentUrl, url) || needsReload) {
            this.listener = listener;
            currentUrl = url;
            // Cleared before loading so that the new load's success can be reported.
            needsReload = false;
            // Cookies are set before loadUrl so the first request carries the session.
            CookieUtil.setCookies(getContext(), url, UserSession2.getCookies());
            super.loadUrl(url);
        }
    }

    public final void onLoadFailed() {
        if (listener != null) {
            listener.onLoadFailed();
        }
        // Set after notifying; this blocks the success callback from any onPageFinished that
        // follows the failure, and lets loadStory retry the same URL.
        needsReload = true;
        cancelTimer();
    }

    public final void onLoadFinished() {
        // A load that has already failed never also reports success.
        if (!needsReload && listener != null) {
            listener.onLoadSucceeded();
        }
        cancelTimer();
    }

    public void startTimer() {
        cancelTimer();
        loadTimer = new LoadingOverlay(this);
        loadTimer.showOverlay(false);
    }

    /**
     * onLoadSucceeded is not called after onLoadFailed until loadStory starts a new load.
     */
    public interface LoadListener {
        void onLoadFailed();

        void onLoadSucceeded();
    }
}
